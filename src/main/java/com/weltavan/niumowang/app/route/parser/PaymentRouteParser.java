/*
 * Checks a route request for a transaction id in its extras and tells the router whether this
 * parser handled the request.
 */
package com.weltavan.niumowang.app.route.parser;

import com.chenenyu.router.RouteInterceptor;
import com.weltavan.niumowang.app.route.IHttpRouteParser;

public class PaymentRouteParser implements IHttpRouteParser {

    @Override
    public boolean parserParamsAndPutData(RouteInterceptor.Chain chain) {
        if(chain.getRequest().getExtras()!=null) {
            String tractionOid = chain.getRequest().getExtras().getString("transactionOID");
            if (tractionOid != null) {
                chain.getRequest().getExtras().putString("transactionOID", tractionOid);
                return true;
            }
        }
        return false;
    }
}
