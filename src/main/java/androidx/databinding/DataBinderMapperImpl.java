package androidx.databinding;

/**
 * The mapper DataBindingUtil builds: the library adapters' mapper, and the app's mapper
 * (ua.com.wl.DataBinderMapperImpl, which brings in the dlp mapper), loaded by name when a layout is
 * first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("ua.com.wl");
    }
}
