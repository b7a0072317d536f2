/*
 * Runs Retrofit calls synchronously and turns their outcome into a body, a null or an exception.
 * executeOrNull swallows every failure, and executeOrThrow rejects non-2xx responses.
 * executeBaseRes also unwraps the BaseRes envelope, checking session expiry, the business code and
 * missing data in that order. The call-first functions at the end only forward to these
 * extensions.
 */
package app.util2

import android.os.Parcelable
import app.exception.ApiException2
import app.exception.NoDataException
import app.exception.SessionExpiredException
import com.symero.spi.model.BaseRes
import com.symero.spi.model.NothingDataModel
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import java.util.Objects

fun <T> Call<T>.executeOrNull(): T? {
    return try {
        // execute blocks the calling thread until the response arrives.
        val response: Response<T> = this.execute()
        // A non-2xx status, network or conversion errors, and an empty body all give null.
        if (!response.isSuccessful) {
            return null
        }
        val body = response.body()
        body
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

@Throws(IOException::class, RuntimeException::class, ApiException2::class)
fun <T : Any> Call<T>.executeOrThrow(): T {
    val response: Response<T> = this.execute()
    if (!response.isSuccessful) {
        val errorBody = response.errorBody()
        // The error body text is put into the message, and a missing error body shows as null.
        throw ApiException2(
            response.code(),
            "code must is in the range [200..300)\nerrorBody=${errorBody?.string()}"
        )
    }
    return response.body()!!
}

/**
 * 执行并解析[BaseRes], 并进行错误处理
 * 注意：此为阻塞方法
 * @param allowNoData 是否允许 服务器数据为null或[Void] 也**不**抛出异常
 */
@Throws(
    IOException::class,
    RuntimeException::class,
    ApiException2::class,
    NullPointerException::class,
    NoDataException::class
)
fun <T : Parcelable> Call<BaseRes<T>>.executeBaseRes(allowNoData: Boolean = false): T {
    val res = this.execute()
    if (!res.isSuccessful) {
        val errorBody = res.errorBody()
        throw ApiException2(
            res.code(),
            "code must is in the range [200..300)\nerrorBody=${errorBody?.string()}"
        )
    }
    val res2 = Objects.requireNonNull<BaseRes<T>>(res.body(), "response body(BaseRes<T>) == null")
    // Checked before isCodeOk so that an expired session gets its own exception instead of the
    // generic ApiException2.
    if (res2.code == SessionExpiredException.CODE) throw SessionExpiredException(res2.message)
    if (!res2.isCodeOk()) {
        throw ApiException2(res2.code, res2.message, res2)
    }
    if (!allowNoData && (res2.data == null || res2.data is Void)) {
        throw NoDataException(res2.code, res2.message)
    }
    // Null data reaches here only when allowNoData is true, and NothingDataModel then takes its
    // place.
    return (res2.data ?: NothingDataModel) as T
}

/**
 * The call-first forms of the helpers above. [needDecrypt] changes nothing: the server's answers
 * are not encrypted.
 */
@JvmName("executeBaseResOf")
fun <T : Parcelable> executeBaseRes(
    call: Call<BaseRes<T>>,
    allowNoData: Boolean = false,
    needDecrypt: Boolean = false
): T = call.executeBaseRes(allowNoData)

@JvmName("executeOrThrowOf")
fun <T : Any> executeOrThrow(call: Call<T>): T = call.executeOrThrow()

@JvmName("executeOrNullOf")
fun <T> executeOrNull(call: Call<T>): T? = call.executeOrNull()
