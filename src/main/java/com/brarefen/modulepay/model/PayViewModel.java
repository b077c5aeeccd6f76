/*
 * Turns the raw ResponseBody results from PayRepository into LiveData that screens can observe.
 * These hold the product list, an Alipay order string, a WeChat pay info object and a token
 * validity flag. Each request reads the body as text, parses it with Gson, and acts only when the
 * top level is a JSON object whose "status" is 10000. Other statuses are logged, and for payment
 * requests they post null, or post false to tokenVaild. Values are set with postValue, which may
 * be called from any thread.
 */
package com.brarefen.modulepay.model;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brarefen.modulenet.callback.ResponseCallback;
import com.brarefen.modulepay.bean.ProductInfo;
import com.brarefen.modulepay.bean.WxPayInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PayViewModel extends BaseViewModel {

    /**
     * Filled only after a status 10000 response whose data holds a product_list array.
     */
    public MutableLiveData<List<ProductInfo>> appProductInfos;
    /**
     * Holds the WeChat payment parameters from a successful payType 1 order. It is set to null
     * when that order fails.
     */
    public MutableLiveData<WxPayInfo> wxPayPreId;
    /**
     * Holds the Alipay order data string from a successful payType 0 order. It is set to null when
     * that order fails.
     */
    public MutableLiveData<String> aliPayPreId;

    /**
     * Only ever posted false in this class, when the server answers status 1001 or 1002.
     */
    public MutableLiveData<Boolean> tokenVaild;

    public PayViewModel() {
        this.appProductInfos = new MutableLiveData<>();
        this.wxPayPreId = new MutableLiveData<>();
        this.aliPayPreId = new MutableLiveData<>();

        this.tokenVaild = new MutableLiveData<>();
    }

    /**
     * Requests an order for productId and publishes the result to the LiveData matching payType.
     * With any payType other than 0 or 1, nothing is posted, on success or failure.
     */
    public void getAppPayPreId(LifecycleOwner activity,String token, String appId, int productId, int payType) {
        //type： 0 - 支付宝  1 - 微信
        PayRepository.fetchPayPreId(activity,token, appId, productId, payType, new ResponseCallback<ResponseBody>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(ResponseBody body) {

                try {
                    // string() reads the whole body. Its IOException is caught below and routed to
                    // onFailed.
                    String data = body.string();
                    JsonElement jsonElement = JsonParser.parseString(data);

                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int status = jsonObject.get("status").getAsInt();

                        // 10000 is the only status treated as success. Every other value takes the
                        // else branch.
                        if (status == 10000) {

                            if (payType == 0) {
                                // For Alipay, "data" is expected to be a plain string, not an
                                // object.
                                String dataStr = jsonObject.get("data").getAsString();
                                aliPayPreId.postValue(dataStr);
                            } else if (payType == 1) {
                                JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                                if (dataObject == null || !dataObject.isJsonObject()) {
                                    // Returns without posting anything, so observers of wxPayPreId
                                    // see no update.
                                    return;
                                }

                                // Each field is copied from a lowercase key of "data". timestamp
                                // is read as a long and all the others as strings.
                                WxPayInfo wxPayInfo = new WxPayInfo();
                                wxPayInfo.setAppId(dataObject.get("appid").getAsString());
                                wxPayInfo.setPackageValue(dataObject.get("packagevalue").getAsString());
                                wxPayInfo.setSign(dataObject.get("sign").getAsString());
                                wxPayInfo.setPrepayId(dataObject.get("prepayid").getAsString());
                                wxPayInfo.setPartnerId(dataObject.get("partnerid").getAsString());
                                wxPayInfo.setNonceStr(dataObject.get("noncestr").getAsString());
                                wxPayInfo.setTimestamp(dataObject.get("timestamp").getAsLong());

                                wxPayPreId.postValue(wxPayInfo);
                            }

                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            Log.e("PayViewModel", "getAppPayPreId msg:" + msg + " code:" + status);

                            // For example, status 1002 posts false to tokenVaild and leaves
                            // aliPayPreId and wxPayPreId unchanged. Any other error status, such
                            // as 2000, instead posts null to the LiveData for payType.
                            if (status == 1001 || status == 1002) {
                                // token 失效 或者无效
                                tokenVaild.postValue(false);
                            } else {
                                if (payType == 0) {
                                    aliPayPreId.postValue(null);
                                } else if (payType == 1) {
                                    wxPayPreId.postValue(null);
                                }
                            }

                        }

                    }


                } catch (IOException e) {
                    // A read error is handled like a network failure, so it also posts null for
                    // the current payType.
                    onFailed(e.getMessage());
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // Posting null lets observers tell that the request ended without pay data.
                if (payType == 0) {
                    aliPayPreId.postValue(null);
                } else if (payType == 1) {
                    wxPayPreId.postValue(null);
                }
                Log.d("PayViewModel", "getAppPayPreId error:" + errMsg);
            }
        });
    }

    /**
     * Loads the products for appId into appProductInfos. Failures and error statuses are only
     * logged.
     */
    public void getAppProductList(LifecycleOwner activity,String appId) {
        PayRepository.fetchProductList(activity,appId, new ResponseCallback<ResponseBody>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    String data = body.string();
                    JsonElement jsonElement = JsonParser.parseString(data);

                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int status = jsonObject.get("status").getAsInt();

                        if (status == 10000) {
                            // "data" must be an object holding a "product_list" array. Otherwise
                            // the method returns and posts nothing.
                            JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                            if (dataObject == null || !dataObject.isJsonObject()) {
                                return;
                            }

                            JsonArray productArray = dataObject.get("product_list").getAsJsonArray();
                            if (productArray == null || !productArray.isJsonArray()) {
                                return;
                            }

                            List<ProductInfo> productInfos = new ArrayList<>();
                            // Each array element must be an object. A key that is absent leaves
                            // that ProductInfo field at its default. For example,
                            // {"id":3,"price":9.9} sets id to 3 and price to 9.9f, and sets
                            // nothing else.
                            for (JsonElement element : productArray) {
                                JsonObject elementObject = element.getAsJsonObject();

                                ProductInfo productInfo = new ProductInfo();
                                if (elementObject.get("id") != null) {
                                    productInfo.setId(elementObject.get("id").getAsInt());
                                }

                                if (elementObject.get("appid") != null) {
                                    productInfo.setAppId(elementObject.get("appid").getAsString());
                                }

                                if (elementObject.get("product_name") != null) {
                                    productInfo.setProductName(elementObject.get("product_name").getAsString());
                                }

                                if (elementObject.get("vip_type") != null) {
                                    productInfo.setVipType(elementObject.get("vip_type").getAsInt());
                                }

                                if (elementObject.get("original_price") != null) {
                                    productInfo.setOriginalPrice(elementObject.get("original_price").getAsFloat());
                                }

                                if (elementObject.get("price") != null) {
                                    productInfo.setPrice(elementObject.get("price").getAsFloat());
                                }

                                if (elementObject.get("is_default") != null) {
                                    productInfo.setIsDefault(elementObject.get("is_default").getAsInt());
                                }

                                if (elementObject.get("context") != null) {
                                    productInfo.setContext(elementObject.get("context").getAsString());
                                }

                                productInfos.add(productInfo);
                            }

                            // An empty product_list still posts an empty list, not null.
                            appProductInfos.postValue(productInfos);

                        } else {
                            // Nothing is posted here, so observers keep any earlier product list.
                            String msg = jsonObject.get("msg").getAsString();

                            Log.e("PayViewModel", "getAppProductList msg:" + msg);
                        }

                    }


                } catch (IOException e) {
                    onFailed(e.getMessage());
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // Unlike the pay request, a failure leaves appProductInfos untouched.
                Log.e("PayViewModel", "getAppProductList error:" + errMsg);
            }
        });
    }
}
