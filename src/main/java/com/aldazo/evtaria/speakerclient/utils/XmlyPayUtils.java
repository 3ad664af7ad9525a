/*
 * Builds the parameter lists for three pay requests and signs them. The requests are order
 * creation, pay creation and pay confirmation. Each builder adds the client pay id, the account
 * access token, a pay token and a timestamp, then sorts the list. createSign turns a list into an
 * MD5 signature using the client pay secret. A caller therefore builds a list first and signs that
 * same list, so the signature covers exactly the values sent.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.bean.CreateOrderBean;
import com.aldazo.evtaria.speakerclient.utils.bean.NameValueParam;
import com.aldazo.evtaria.speakerclient.utils.bean.XmlyPayListBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public class XmlyPayUtils {


    public static List<NameValueParam> getCreateOrder(String orderContent, String payAccessToken
    ) {
        List<NameValueParam> params = new ArrayList<>();
        params.add(new NameValueParam("client_os_type", "2"));
        params.add(new NameValueParam("client_id", AccountManager.getClientPayId()));
        params.add(new NameValueParam("order_content", orderContent));
        params.add(new NameValueParam("union_access_token", AccountManager.getAccessToken()));
        params.add(new NameValueParam("pay_access_token", payAccessToken));
        params.add(new NameValueParam("timestamp", PublicMethod.getSystemTimeString()));
        // getAppSign joins parameters in list order without sorting, so this sort decides the
        // string that gets signed. Reordering or adding items after sorting changes the signature.
        Collections.sort(params);

        return params;
    }

    public static List<NameValueParam> getCreateXMLYPayParams(CreateOrderBean data) {
        List<NameValueParam> params = new ArrayList<>();
        params.add(new NameValueParam("subject", data.getSubject()));
        params.add(new NameValueParam("detail", data.getDetail()));
        params.add(new NameValueParam("totle_amount", data.getTotleAmount()));
        params.add(new NameValueParam("client_id", AccountManager.getClientPayId()));
        params.add(new NameValueParam("out_order_no", data.getOrionOrderNo()));
        params.add(new NameValueParam("union_access_token", AccountManager.getAccessToken()));
        params.add(new NameValueParam("pay_access_token", data.getPayAccessToken()));
        params.add(new NameValueParam("timestamp", PublicMethod.getSystemTimeString()));
        Collections.sort(params);

        return params;
    }

    public static List<NameValueParam> getConfirmPayParams(XmlyPayListBean data, int payResult) {
        List<NameValueParam> params = new ArrayList<>();
        params.add(new NameValueParam("orion_pay_no", data.getOrionPayNo()));
        params.add(new NameValueParam("client_id", AccountManager.getClientPayId()));
        params.add(new NameValueParam("union_access_token", AccountManager.getAccessToken()));
        params.add(new NameValueParam("pay_access_token", data.getPayAccessToken()));
        params.add(new NameValueParam("timestamp", PublicMethod.getSystemTimeString()));
        // The result is passed as an int. getAppSign uses getValue().toString(), so it is signed
        // as its decimal text, for example "result=1".
        params.add(new NameValueParam("result", payResult));
        Collections.sort(params);

        return params;
    }

    public static String createSign(List<NameValueParam> list) {

        String temp = "";
        try {
            // If the encoding exception occurs, the stack trace is printed and an empty string is
            // returned instead of a signature.
            temp = getAppSign(list, AccountManager.getClientPaySecret());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * 签名规则
     * 1、参数需已按字典顺序排序
     * 2、将名称与值用“=”拼接 “名称=值”, 并用”&”连接 “名称=值&名称2=值2&名称3=值3”
     * 3、在字符串的末尾追加 “&client_secret=ClientSecret值”
     * 4、Base64 算法对字符串编码
     * 5、Md5Sum算法获取Md5验证串
     * 6、字母全部转化为小写
     *
     * @param params 需要签名的参数
     * @return 签名后的值
     * @throws UnsupportedEncodingException
     */
    public static String getAppSign(List<NameValueParam> params, String clientSecret) throws UnsupportedEncodingException {
        // Example: sorted params a=1 and b=x with secret s build "a=1&b=x&client_secret=s". A null
        // value throws NullPointerException at toString().
        String p = "";
        for (int i = 0; i < params.size(); i++) {
            NameValueParam param = params.get(i);
            if (i != 0) {
                p += "&";
            }
            p += param.getName() + "=" + param.getValue().toString();
        }
        // With an empty list, the loop adds nothing and the string becomes "&client_secret=" plus
        // the secret, with a leading ampersand.
        p += "&client_secret=" + clientSecret;

        // p.getBytes() uses the platform default charset, so non-ASCII values depend on it. Base64
        // output is ASCII, so decoding it as utf8 keeps it unchanged.
        byte[] bytes_base64 = Base64.getEncoder().encode(p.getBytes());
        String base64 = new String(bytes_base64, "utf8");
        String md5 = Md5Util.md5(base64.getBytes());

        // Lowercasing makes the result independent of the letter case that Md5Util uses.
        return md5.toLowerCase();
    }

}
