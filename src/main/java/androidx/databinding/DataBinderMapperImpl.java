package androidx.databinding;

/**
 * What the data binding compiler would generate for the app (it is not run): the mapper
 * DataBindingUtil asks, which hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalvevel.manager.DataBinderMapperImpl());
    }
}
