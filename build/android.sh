#!/usr/bin/env bash
# Puts each AAR's classes on the class path and makes every R class with one set of ids (Debian's aapt).
set -euo pipefail
target=target
aar_dir=$target/aar
gen=$target/generated-sources/r
mkdir -p "$aar_dir" "$target/classes" "$gen" "$target/test-classes/com/android/tools"
packages=com.account.base:com.account.home:com.account.login:com.account.message:com.account.mine
res_args=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$aar_dir/$name
  if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
    rm -rf "$out" && mkdir -p "$out" && unzip -q -o "$aar" -d "$out"
    # aapt rejects <id name="x"/>; the same id written as an item passes.
    [ -f "$out/res/values/values.xml" ] && sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$out/res/values/values.xml"
  fi
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  [ -d "$out/res" ] && res_args+=(-S "$out/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages=$packages:$pkg
done
python3 build/jetify.py "$target/classes/com/scwang"
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.account.estimate
PROPS
