// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle, served by no registry): reads the
// channel that Walle writes into the APK signing block, as the pair with id 0x71777777 holding the JSON
// {"channel": ...}.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    /** Null where there is no APK, no signing block or no channel in it. */
    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // The end of central directory record: 22 bytes and a comment of up to 65535.
            int tailLength = (int) Math.min(apk.length(), 22 + 0xffff);
            ByteBuffer tail = read(apk, apk.length() - tailLength, tailLength);
            long centralDirectory = -1;
            for (int i = tailLength - 22; i >= 0 && centralDirectory < 0; i--) {
                if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xffff) == tailLength - 22 - i) {
                    centralDirectory = tail.getInt(i + 16) & 0xffffffffL;
                }
            }
            if (centralDirectory < 24) return null;
            // The signing block ends right before the central directory: its size, then the magic.
            ByteBuffer footer = read(apk, centralDirectory - 24, 24);
            if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) return null;
            long blockSize = footer.getLong(0);
            ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                int length = (int) pairs.getLong();
                int id = pairs.getInt();
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[length - 4];
                    pairs.get(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
                pairs.position(pairs.position() + length - 4);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
