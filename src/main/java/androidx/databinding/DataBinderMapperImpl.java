package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the project's mappers. It starts from the shared UI
 * mapper; the app mapper (com.branelor.app.DataBinderMapperImpl, which lists every module mapper
 * as its dependencies) takes its place once it compiles.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.branelor.core.ui.DataBinderMapperImpl());
        addMapper(new com.branelor.app.DataBinderMapperImpl());
    }
}
