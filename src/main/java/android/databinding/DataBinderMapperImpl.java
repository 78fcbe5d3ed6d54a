package android.databinding;

/** Shaped like the generated entry point that DataBindingUtil instantiates: the app's mapper and, through it, its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivilia.DataBinderMapperImpl());
  }
}
