/*
 * Supplies one shared Retrofit proxy whose multipart POST methods upload files and submit
 * feedback, complaints, comments and sale listings. Retrofit() builds the client on its first call
 * from HttpUrl.getMode() and caches it. Each method returns an unexecuted Call<String>, which the
 * caller runs with execute() or enqueue() to get the raw response text.
 */
package com.box.chuanqi.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class API {
    /**
     * Null until the first Retrofit() call and never replaced after that, so later changes to what
     * HttpUrl.getMode() returns do not reach requests.
     */
    private static RetrofitAPI retrofitAPI;

    public static RetrofitAPI Retrofit() {
        if (retrofitAPI == null) {
            // baseUrl must end with '/', or the builder throws IllegalArgumentException, and the
            // relative paths below resolve against it. The scalars converter turns String @Part
            // values into text/plain parts and String responses into text, and without it Retrofit
            // finds no String converter for these methods.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrl.getMode())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            retrofitAPI = retrofit.create(RetrofitAPI.class);
        }
        return retrofitAPI;
    }

    public interface RetrofitAPI {
        @POST("Fileupload/uploadfiles")
        @Multipart
        Call<String> uploadImage(@Part MultipartBody.Part file);

        /**
         * Each map key becomes a part name and its RequestBody the content, and a null key or
         * value throws IllegalArgumentException.
         */
        @POST("Fileupload/uploadfiles")
        @Multipart
        Call<String> uploadFiles(@PartMap Map<String, RequestBody> file);

        /**
         * Same path and parameter shape as uploadImage.
         */
        @POST("Fileupload/uploadfiles")
        @Multipart
        Call<String> uploadFile(@Part MultipartBody.Part file);

        /**
         * This uploadFile overload is chosen by the array parameter type and, unlike the
         * single-part version, posts to a different path.
         */
        @POST("GoldBox/transaction/submit")
        @Multipart
        Call<String> uploadFile(@Part MultipartBody.Part[] file);

        @POST("Report/GameFeedback")
        @Multipart
        Call<String> gameFeedback(@Part("gamename") String gamename, @Part("model") String model,
                                  @Part("type") String type, @Part("describe") String describe,
                                  @Part("information") String information, @Part("uid") String uid, @Part MultipartBody.Part[] images);

        /**
         * The server sees the part names, not the Java names, so the first argument goes out as
         * objectname, the second as objectcontact, and so on.
         */
        @POST("Report/ReportComplaint")
        @Multipart
        Call<String> reportComplaint(@Part("objectname") String gamename, @Part("objectcontact") String model,
                                     @Part("operation") String type, @Part("op_contact") String describe,
                                     @Part("content") String information, @Part("uid") String uid, @Part MultipartBody.Part[] images);

        @POST("Comments/commits")
        @Multipart
        Call<String> commitComment(@Part("gid") String gid, @Part("uid") String uid,
                                   @Part("pid") String pid, @Part("content") String content,
                                   @Part("appid") String appid, @Part("username") String username,
                                   @Part("gametype") String gametype, @Part("score") String score,
                                   @Part MultipartBody.Part[] images);

        @POST("transaction/SubmitCash")
        @Multipart
        Call<String> dealSell(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid,
                              @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering,
                              @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                              @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm,
                              @Part("bid") String bid, @Part MultipartBody.Part[] images);


        /**
         * Same path as dealSell, with an extra id part placed before bid, so callers must pass
         * arguments in this longer order.
         */
        @POST("transaction/SubmitCash")
        @Multipart
        Call<String> dealSellModify(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid,
                                    @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering,
                                    @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                                    @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part("id") String id,
                                    @Part("bid") String bid, @Part MultipartBody.Part[] images);

        /**
         * Takes the thirteen dealSell fields plus eleven more st_, identity and money parts, and
         * posts them to SubmitCash_St.
         */
        @POST("transaction/SubmitCash_St")
        @Multipart
        Call<String> dealSellShenTu(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid,
                                    @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering,
                                    @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                                    @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part("bid") String bid,
                                    @Part("st_username") String st_username, @Part("st_pass") String st_pass, @Part("st_server") String st_server,
                                    @Part("st_rolename") String st_rolename, @Part("st_mobile") String st_mobile, @Part("st_email") String st_email,
                                    @Part("realname") String realname, @Part("id_card") String id_card, @Part("security") String security,
                                    @Part("question") String question, @Part("money") String money, @Part MultipartBody.Part[] images);

        /**
         * uid is a RequestBody here, so the caller rather than the scalars converter picks its
         * media type.
         */
        @POST("file/uploadavart")
        @Multipart
        Call<String> uploadImage3(@Part("uid") RequestBody uid, @Part MultipartBody.Part part);

    }
}
