// Stand-in for com.ligo.libcommon.net.http.HttpHelper of the maker's libcommon library (not served
// by any registry), written from its callers in this app; hands on to Retrofit and OkHttp. The
// Gson body converter and the RxJava2 Observable adapter are written here because their Retrofit
// artifacts are not on the class path.
package com.ligo.libcommon.net.http;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Builds the app's Retrofit services. Requests go to the base URL given to {@link #init}; a
 * service method sends its request to another base given to {@link #addBaseUrl} by carrying the
 * header {@link #BASE_URL_HEADER} with that base's index (0 = the init base, 1 = the first added
 * one, ...), e.g. {@code @Headers(HttpHelper.BASE_URL_HEADER + ": 1")}. Bodies are JSON (Gson);
 * methods may return retrofit2.Call or io.reactivex.Observable.
 */
public class HttpHelper {
    public static final String BASE_URL_HEADER = "Base-Url";
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private static final List<HttpUrl> sBaseUrls = new ArrayList<>();
    private static HttpHelper sInstance;
    private final Retrofit mRetrofit;

    /** Sets the main base URL, dropping those added before; services created later use it. */
    public static synchronized void init(Context context, String baseUrl) {
        sBaseUrls.clear();
        sBaseUrls.add(HttpUrl.get(baseUrl));
        sInstance = null;
    }

    public static synchronized void addBaseUrl(Context context, String baseUrl) {
        sBaseUrls.add(HttpUrl.get(baseUrl));
    }

    public static synchronized HttpHelper getInstance() {
        if (sInstance == null) {
            sInstance = new HttpHelper(sBaseUrls.get(0));
        }
        return sInstance;
    }

    private HttpHelper(HttpUrl baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String index = request.header(BASE_URL_HEADER);
            if (index == null) {
                return chain.proceed(request);
            }
            HttpUrl base;
            synchronized (HttpHelper.class) {
                base = sBaseUrls.get(Integer.parseInt(index.trim()));
            }
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            return chain.proceed(request.newBuilder().removeHeader(BASE_URL_HEADER).url(url).build());
        }).build();
        mRetrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .addCallAdapterFactory(new ObservableCallAdapterFactory())
                .build();
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /** JSON request and response bodies through Gson. */
    private static final class GsonConverterFactory extends Converter.Factory {
        private final Gson gson;

        GsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return value -> RequestBody.create(JSON, gson.toJson(value, type));
        }
    }

    /**
     * Observable<T> return types: each subscription runs the call once, emits the body of a 2xx
     * response and completes, or fails with HttpException (other codes) or the transport error.
     * Disposing cancels the call.
     */
    private static final class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class) {
                return null;
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Observable<Object> adapt(Call<Object> call) {
                    return Observable.create(emitter -> {
                        Call<Object> c = call.clone();
                        emitter.setCancellable(c::cancel);
                        try {
                            Response<Object> response = c.execute();
                            if (!response.isSuccessful()) {
                                throw new HttpException(response);
                            }
                            emitter.onNext(response.body());
                            emitter.onComplete();
                        } catch (Throwable t) {
                            emitter.tryOnError(t);
                        }
                    });
                }
            };
        }
    }
}
