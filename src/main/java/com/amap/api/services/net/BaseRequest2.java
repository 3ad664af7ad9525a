/*
 * Base class for HTTP-style requests: subclasses supply the URL, headers and parameters, and may
 * supply a raw body. The package-private methods getRequestUrl and getEncodedBody both call
 * getBody first to decide where the parameters go. A non-empty body sends the parameters in the
 * query string and leaves the body as it is. A null or empty body sends the plain URL and uses the
 * encoded parameters as the body. The timeouts and proxy are held in package-private fields that
 * this class never reads itself.
 */
package com.amap.api.services.net;

import android.text.TextUtils;

import java.net.Proxy;
import java.util.Map;

public abstract class BaseRequest2
{
  /**
   * Both timeouts start at 20000, and the setters replace them without any range check.
   */
  int connectTimeout = 20000;
  int readTimeout = 20000;
  Proxy proxy = null;

  public final void setConnectTimeout(int paramInt)
  {
    this.connectTimeout = paramInt;
  }

  public final void setReadTimeout(int paramInt)
  {
    this.readTimeout = paramInt;
  }

  public abstract Map<String, String> getParams();

  public abstract Map<String, String> getHeaders();

  // Parameters are put into the query string only when a body is sent.
  String getRequestUrl()
  {
    byte[] arrayOfByte = getBody();
    if ((arrayOfByte != null) && (arrayOfByte.length != 0))
    {
      Map<String, String> localMap = getParams();
      // A null parameter map gives the bare URL, with no trailing "?".
      if (localMap == null)
        return getUrl();
      String str = ParamEncoder.encode(localMap);
      return new StringBuffer().append(getUrl()).append("?").append(str).toString();
    }
    return getUrl();
  }

  // Without a body, the encoded parameters become the body.
  byte[] getEncodedBody()
  {
    byte[] arrayOfByte = getBody();
    if ((arrayOfByte == null) || (arrayOfByte.length == 0))
    {
      String str = ParamEncoder.encode(getParams());
      // If the encoded parameters come out empty, the null or empty body is returned as it is.
      if (!TextUtils.isEmpty(str))
        arrayOfByte = ByteEncoder.encode(str);
    }
    return arrayOfByte;
  }

  public byte[] getBody()
  {
    // Returning null sends the parameters through getEncodedBody rather than the URL.
    return null;
  }

  public abstract String getUrl();

  public final void setProxy(Proxy paramProxy)
  {
    this.proxy = paramProxy;
  }
}
