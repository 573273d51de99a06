/*
 * Converts between byte arrays and hex text. byte2hex and toHexString produce uppercase digits,
 * toHexString with a colon between bytes, and hex2byte parses plain hex back into bytes. The
 * single-byte byte2hex is the lookup-table helper that toHexString builds on.
 */
package com.weltavan.android.securitylib.utils;

public class HexUtils {

	
	protected static String byte2hex(byte[] bytes)  
    {  
        StringBuilder sign = new StringBuilder();  
        for (int i = 0; i < bytes.length; i++)  
        {  
            String hex = Integer.toHexString(bytes[i] & 0xFF);  
            if (hex.length() == 1)  
            {  
                sign.append("0" + hex);  
            } else 
            {  
            	sign.append(hex);  
            }  
            
        }  
        return sign.toString().toUpperCase();  
    } 
	 protected  static byte[] hex2byte(String str)  
	    {  
	        if (str == null)  
	            return null;  
	        str = str.trim();  
	        int len = str.length();  
	        // Rejects empty or odd-length input after trimming, and any pair that Integer.decode
	        // cannot read also yields null instead of an exception.
	        if (len == 0 || len % 2 == 1)  
	            return null;  
	        byte[] b = new byte[len / 2];  
	        try  
	        {  
	            for (int i = 0; i < str.length(); i += 2)  
	            {  
	                b[i / 2] = (byte) Integer.decode("0x" + str.substring(i, i + 2)).intValue();  
	            }  
	            return b;  
	        } catch (Exception e) 
	        {  
	            return null;  
	        }  
	    } 
	 protected static void byte2hex(byte b, StringBuffer buf) {
			char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
			'9', 'A', 'B', 'C', 'D', 'E', 'F' };
			int high = ((b & 0xf0) >> 4);
			int low = (b & 0x0f);
			buf.append(hexChars[high]);
			buf.append(hexChars[low]);
		}
	    
	
	    
	    
	    /**
	     * Returns null for null or empty input; {0x0A, 0xFF} becomes "0A:FF", with no colon after
	     * the last byte.
	     */
	    public static String toHexString(byte[] b) {
			if (b == null || b.length == 0)
				return null;
			StringBuffer buf = new StringBuffer();
			int len = b.length;
			for (int i = 0; i < len; i++) {
				byte2hex(b[i], buf);
				if (i < len - 1) {
					buf.append(":");
				}
			}
			return buf.toString();
		}
}
