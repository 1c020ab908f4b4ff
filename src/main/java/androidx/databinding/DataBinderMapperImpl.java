/*
 * DataBindingUtil reaches every data-bound layout through this one mapper, which only forwards to
 * the app's own mapper added in its constructor.
 */
package androidx.databinding;

/**
 * Stands in for the DataBinderMapperImpl that the data binding processor generates and that
 * DataBindingUtil loads: it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.kunize.cryptocurrency.DataBinderMapperImpl());
    }
}
