package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil instantiates by this name. It adds the app
 * module's mapper; MergedDataBinderMapper then adds the mappers that one lists in
 * collectDependencies (the library modules and the base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fendanix.android.DataBinderMapperImpl());
  }
}
