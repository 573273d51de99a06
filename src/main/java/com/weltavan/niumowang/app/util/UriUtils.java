package com.weltavan.niumowang.app.util;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.weltavan.android.utility.utils.app.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class UriUtils {

  @Nullable
  private String charset = "utf-8";
  @Nullable
  private String host = null;
  /**
   * -1 means no port, as returned by URI.getPort, and toString then leaves the port out.
   */
  private int port = -1;
  @Nullable
  private String scheme = null;
  /**
   * Keyed by the plain key as given. Each Entity holds the key and value exactly as written into
   * the query, possibly encoded. Insertion order becomes the query order.
   */
  private LinkedHashMap<String, Entity> params = new LinkedHashMap<>();
  @Nullable
  private String userInfo = null;
  private String path = "";
  @Nullable
  private String fragment = null;

  public UriUtils(@Nullable String uriString) {
    this(uriString, null);
  }

  /**
   * An unsupported charset throws IllegalArgumentException, and URI.create throws one for
   * malformed syntax. A string failing isUri leaves every field at its default, so toString yields
   * only the empty path.
   */
  public UriUtils(@Nullable String uriString, @Nullable String charset) {
    //init our charset.
    if (isNotBlank(charset)) {
            this.charset = charset;
    }

    if (this.charset != null && !Charset.isSupported(this.charset)) {
      throw new IllegalArgumentException("charset is not supported:" + this.charset);
    }

    if (isUri(uriString)) {
      URI uri = URI.create(uriString);
      this.scheme = uri.getScheme();
      this.host = uri.getHost();
      this.port = uri.getPort();
      this.userInfo = uri.getUserInfo();
      // Raw, still percent-encoded parts are stored, and getters such as getPath and getQuery
      // decode them on read.
      this.path = uri.getRawPath();
      this.params = parseQueryString(uri.getRawQuery());
      this.fragment = uri.getRawFragment();
    }
  }

  @Nullable
  public final String getHost() {
    return this.host;
  }

  @Nullable
  public final int getPort() {
    return this.port;
  }

  @Nullable
  public final String getScheme() {
    return this.scheme;
  }

  @Nullable
  public final String getPath() {
    return decode(path);
  }

  @Nullable
  public final String getRawPath() {
    return this.path;
  }

  @Nullable
  public final String getUserInfo() {
    return this.userInfo;
  }

  @Nullable
  public final String getQuery() {
    return decode(createQueryString().trim());
  }

  @Nullable
  public final String getRawQuery() {
    return createQueryString().trim();
  }

  @Nullable
  public final String getCharset() {
    return this.charset;
  }

  /**
   * A blank segment is ignored. One leading and one trailing slash are stripped before joining;
   * e.g. path "/a" plus " b/ " gives "/a/b", while path "/a/" gives "/a/b/", keeping the trailing
   * slash.
   */
  public UriUtils addPath(@Nullable String path, boolean encode) {
    if (isNotBlank(path)) {
      String _path = path.trim();
      _path = _path.startsWith("/") ? _path.substring(1) : _path;
      _path = _path.endsWith("/") ? _path.substring(0, _path.length() - 1) : _path;
      if (encode) {
        _path = encode(_path);
      }
      if (this.path != null && this.path.endsWith("/")) {
        this.path = this.path + _path + "/";
      } else if (this.path != null) {
        this.path = this.path + "/" + _path;
      } else {
        this.path = _path;
      }
    }
    return this;
  }

  /**
   * A blank key or value adds nothing. The map key stays unencoded so that lookups use the plain
   * name. A repeated key replaces the old value but keeps its original position.
   */
  public UriUtils addParam(@Nullable final String key, @Nullable final String value, boolean isEncode) {
    if (isBlank(key) || isBlank(value)) {
      return this;
    }
    Entity entity;
    if (isEncode) {
      entity = new Entity(encode(key), encode(value));
      this.params.put(key, entity);
    } else {
      this.params.put(key, new Entity(key, value));
    }
    return this;
  }

  /**
   * Unlike addParam there is no blank check. The order of the added pairs follows the HashMap's
   * iteration.
   */
  public UriUtils addParams(@Nullable HashMap<String, String> maps, boolean isEncode) {
    if (maps == null || maps.size() == 0) {
            return this;
    }
    if (isEncode) {
      for (String key : maps.keySet()) {
        String value = maps.get(key);
        value = encode(value);
        Entity entity = new Entity(encode(key), value);
        this.params.put(key, entity);
      }
    } else {
      for (String key : maps.keySet()) {
        String value = maps.get(key);
        this.params.put(key, new Entity(key, value));
      }
    }
    return this;
  }

  public UriUtils removeParams(@Nullable String key) {
    if (key == null) {
            return this;
    }
    this.params.remove(key);
    return this;
  }

  public String getRawParams(@Nullable String key) {
    if (key == null || this.params.get(key) == null) {
            return "";
    } else {
            return this.params.get(key).value;
    }
  }

  /**
   * The same lookup, decoded through the charset; e.g. a stored "a%20b" or "a+b" becomes "a b".
   */
  public String getParams(@Nullable String key) {
    if (key == null || this.params.get(key) == null) {
            return "";
    } else {
            return decode(this.params.get(key).value);
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.scheme != null) {
      builder.append(this.scheme).append("://");
    }

    if (this.userInfo != null) {
      builder.append(this.userInfo).append("@");
    }

    if (this.host != null) {
      builder.append(this.host);
    }

    if (this.port != -1) {
      builder.append(":").append(this.port);
    }

    builder.append(this.path);

    // A query is added only when it is non-blank, so a URI without parameters gets no trailing
    // "?".
    String queryString = createQueryString();
    if (isNotBlank(queryString)) {
      builder.append("?").append(queryString.trim());
    }

    if (this.fragment != null) {
      builder.append("#").append(this.fragment);
    }

    return builder.toString();
  }

  //private method
  private String createQueryString() {
    if (this.params == null || this.params.isEmpty()) {
      return "";
    }
    StringBuilder resBuilder = new StringBuilder();
    for (String key : this.params.keySet()) {
      Entity entity = this.params.get(key);
      if (entity == null) {
        continue;
      }
      String _k = entity.key;
      String _v = entity.value;
      if (isNotBlank(resBuilder)) {
                    resBuilder.append("&");
            }
      resBuilder.append(_k).append("=").append(_v);
    }
    return resBuilder.toString();
  }

  private String encode(@Nullable String s) {
    if (s == null) {
            return "";
    }
    try {
      if (this.charset == null) {
        return s;
      } else {
        return URLEncoder.encode(s, this.charset);
      }
    } catch (UnsupportedEncodingException e) {
      LogUtils.e("Exception", e.getMessage());
      return "";
    }
  }

  private String decode(@Nullable String s) {
    if (s == null) {
            return "";
    }
    try {
      if (this.charset == null) {
        return s;
      } else {
        return URLDecoder.decode(s, this.charset);
      }
    } catch (UnsupportedEncodingException e) {
      LogUtils.e("Exception", e.getMessage());
      return "";
    }
  }

  /**
   * Splits on "&", then on "=", keeping only pairs with exactly two pieces. For example,
   * "a=1&b&c=2=3&d=" keeps only a: "b" gives one piece, "c=2=3" gives three, and split drops the
   * empty piece after "d=". A later duplicate key overwrites the earlier value.
   */
  private LinkedHashMap<String, Entity> parseQueryString(String query) {
    LinkedHashMap<String, Entity> params = new LinkedHashMap<>();
    if (isBlank(query)) {
            return params;
    }
    List<String> keyValPairs = Arrays.asList(query.split("&"));
    if (keyValPairs != null) {
      for (String pair : keyValPairs) {
        List<String> keyValPair = Arrays.asList(pair.split("="));
        if (keyValPair != null && keyValPair.size() == 2) {
          String key = keyValPair.get(0);
          String value = keyValPair.get(1);
          Entity entity = new Entity(key, value);
          params.put(key, entity);
        }
      }
    }
    return params;
  }

  private String substringAfter(@Nullable String str, @NonNull String separator) {
    if (str == null) {
      return null;
    }
    int pos = str.indexOf(separator);
    if (pos == -1) {
      return "";
    }
    return str.substring(pos + 1);
  }

  private boolean isBlank(CharSequence str) {
    return !isNotBlank(str);
  }

  private boolean isNotBlank(CharSequence str) {
    return str != null && str.toString().trim().length() != 0;
  }

  private boolean isUri(String uriString) {
    return isNotBlank(uriString) && uriString.matches("\\w+[:][/][/].+");
  }

  private static class Entity {

    String key;
    String value;

    Entity(String k, String v) {
      this.key = k;
      this.value = v;
    }
  }

  /**
   * 判断 Uri 是否匹配路由；绝对 Uri 比较路径，否则比较整个字符串<br/>
   *
   * @param uri   Uri
   * @param route 路由
   */
  public static boolean match(Uri uri, @NonNull String route) {
    if (uri == null || TextUtils.isEmpty(route)) {
            return false;
    }
    if (uri.isAbsolute()) {
      return matchNative(uri, route);
    } else {
      return TextUtils.equals(route, uri.toString());
    }
  }

  /**
   * 仅用于{@link #match(Uri, String)}，比较去掉首尾斜杠后的路径
   */
  private static boolean matchNative(Uri uri, String route) {
    if (uri.getPath() == null) {
      return false;
    }
    return cutSlash(uri.getPath()).equals(cutSlash(route));
  }

  /**
   * Strips all leading and then all trailing slashes recursively; e.g. "//a/b/" becomes "a/b", and
   * "/" becomes "".
   */
  static String cutSlash(String url) {
    if (url.startsWith("/")) {
      return cutSlash(url.substring(1));
    } else if (url.endsWith("/")) {
      return cutSlash(url.substring(0, url.length() - 1));
    } else {
      return url;
    }
  }
}
