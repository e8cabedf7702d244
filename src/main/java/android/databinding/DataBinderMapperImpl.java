package android.databinding;

/**
 * The app's mapper: joins the module mappers (and, through collectDependencies, the ones they
 * depend on). DataBindingUtil creates it.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.zhou.garbageclassification.DataBinderMapperImpl());
  }
}
