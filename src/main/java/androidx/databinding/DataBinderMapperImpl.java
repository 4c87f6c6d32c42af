package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name. Adding the app module's
 * mapper brings in every module it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.account.estimate.DataBinderMapperImpl());
  }
}
