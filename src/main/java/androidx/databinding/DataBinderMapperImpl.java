package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks for every binding: the app module's mapper
 * and the library modules' mappers, which each lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The merged mapper asks mappers in the order they were added, and the first non-null binding
    // wins.
    addMapper(new nl.elmeno.thales.DataBinderMapperImpl());
    addMapper(new ma.lib.profile.DataBinderMapperImpl());
  }
}
