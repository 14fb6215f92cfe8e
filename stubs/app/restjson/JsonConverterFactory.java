// Stands in for Retrofit's MoshiConverterFactory (com.squareup.retrofit2:converter-moshi) under
// the name JsonConverterFactory; hands each call to the real factory over the mapper's Moshi.
package app.restjson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.json.JsonMapper;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class JsonConverterFactory extends Converter.Factory {
    public final MoshiConverterFactory factory;

    public JsonConverterFactory(JsonMapper mapper) {
        this.factory = MoshiConverterFactory.create(mapper.moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
