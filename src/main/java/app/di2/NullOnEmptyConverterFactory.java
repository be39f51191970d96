package app.di2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Placed before the Gson converter: a response with an empty body reads as null instead of failing
 * in Gson with an end-of-input error. Every other body goes to the next converter.
 */
public final class NullOnEmptyConverterFactory extends Converter.Factory {
    public static final NullOnEmptyConverterFactory INSTANCE = new NullOnEmptyConverterFactory();

    private NullOnEmptyConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> body.contentLength() == 0 ? null : delegate.convert(body);
    }
}
