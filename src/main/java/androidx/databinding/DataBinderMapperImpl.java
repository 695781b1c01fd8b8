// The root mapper that the data binding compiler generates into the app (this build runs no
// annotation processor): DataBindingUtil of the data binding runtime creates it, and it hands each
// layout to the app's mapper, which lists the feature modules' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.oblato.fenleno.DataBinderMapperImpl());
    }
}
