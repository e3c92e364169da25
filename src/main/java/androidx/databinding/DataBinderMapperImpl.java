package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app module's mapper, which brings in every
 * module's mapper through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new drug.vokrug.DataBinderMapperImpl());
    }
}
