/*
 * The constructor registers the app's generated mapper, so every layout lookup through this merged
 * mapper reaches that mapper.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name, as the data-binding compiler writes it: it hands
 * every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.braranor.bose.ai.DataBinderMapperImpl());
    }
}
