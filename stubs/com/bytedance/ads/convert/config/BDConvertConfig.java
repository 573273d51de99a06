// Stand-in for ByteDance BDConvert's BDConvertConfig (com.bytedance.ads.convert.config).
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
}
