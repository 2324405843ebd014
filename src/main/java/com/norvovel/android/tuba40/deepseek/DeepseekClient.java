/*
 * Blocking client for a chat-completions endpoint that keeps one conversation in the static
 * requestBody for the whole process. getResponse appends the prompt as a user message and posts
 * the model name and full history as JSON with a bearer key. It parses the reply's choices array
 * into Choices objects, and callers append the reply to the history themselves.
 */
package com.norvovel.android.tuba40.deepseek;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DeepseekClient {
    private static final String API_URL = "https://api.deepseek.com/chat/completions";
    /**
     * System property that replaces API_URL (runs and tests point it at a local stand-in); read on
     * every request.
     */
    public static final String API_URL_PROPERTY = "tuba40.deepseek.url";
    public static final String apiKey = "YOUR_API_KEY"; // 替换为实际 API 密钥
    /**
     * Connecting and reading may each wait up to 1200 seconds, so getResponse can block that long
     * and must run off the main thread.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(1200, TimeUnit.SECONDS)
            .readTimeout(1200, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();
    public static DeepseekRequest requestBody;
    static {
        requestBody = new DeepseekRequest();
        requestBody.model = "deepseek-reasoner";
    }

    public static List<Choices> getResponse(String prompt){
        Msg msg = new Msg();
        msg.role = "user";
        msg.content = prompt;
        // Appended before sending so it is part of the posted history, and it stays in the list
        // whatever the outcome.
        requestBody.messages.add(msg);
        Request request = new Request.Builder()
                .url(System.getProperty(API_URL_PROPERTY, API_URL))
                .post(RequestBody.create(MediaType.get("application/json"), gson.toJson(requestBody)))
                .addHeader("Authorization", "Bearer " + apiKey)
                .build();
        // try-with-resources closes the response. A non-2xx status, an I/O error or a parse error
        // all reach the catch, and the method returns null.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            JSONObject jsonObject = JSONObject.parseObject(response.body().string());
            JSONArray array =jsonObject.getJSONArray("choices");
            List<Choices> choices = JSON.parseObject(jsonObject.getString("choices"), new TypeReference<List<Choices>>(){});
            System.out.println(array);
            return choices; // 提取回复内容
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
