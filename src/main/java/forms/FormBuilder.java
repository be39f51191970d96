package forms;

import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the map from API field names to the inputs that show their errors, as
 * ApiErrors.fieldErrorHandler takes it.
 */
public final class FormBuilder {

    private FormBuilder() {
    }

    public static Map<String, TextInputLayout> build(String field, TextInputLayout layout) {
        Map<String, TextInputLayout> fields = new LinkedHashMap<>();
        fields.put(field, layout);
        return fields;
    }

    public static FormFieldBuilder<TextInputLayout> of(String field, TextInputLayout layout) {
        return new FormFieldBuilder<>(field, layout);
    }

    public static Map<String, TextInputLayout> fieldsOf(String field1, TextInputLayout layout1,
                                                        String field2, TextInputLayout layout2) {
        Map<String, TextInputLayout> fields = build(field1, layout1);
        fields.put(field2, layout2);
        return fields;
    }

    /**
     * Collects the fields one put at a time, in order; build gives the map.
     */
    public static final class FormFieldBuilder<V> {
        private final Map<String, V> fields = new LinkedHashMap<>();

        public FormFieldBuilder(String field, V layout) {
            fields.put(field, layout);
        }

        public FormFieldBuilder<V> put(String field, V layout) {
            fields.put(field, layout);
            return this;
        }

        public Map<String, V> build() {
            return fields;
        }
    }
}
