package com.weltavan.niumowang.entity;

public class TransactionEn
{
    //    transactionOID	交易ID
//    transactionCreateTime	交易创建时间
//    transactionCreateTime_weekday	交易创建时间的格式化
//    clientOID	会员ID
//    transactionType	交易类型	1:订单支付
//    2:订单退款
//    transactionStatus	交易状态	1:待支付
//    2:已转账
//    transactionNumber	支付宝交易流水号
//    amount	交易金额
//    comment	交易描述
//    isDeleted	是否已被删除

    public TypeEn transactionType; // 1:订单支付,2:订单退款
    /**
     * getTransactionPayment matches this code against TRANSACTION_NO_PAYMENT, so it must be
     * non-null there.
     */
    public TypeEn transactionStatus; // 1:待支付,2:已转账
    public int amount;
    public String transactionCreateTime;
    public String transactionCreateTime_weekday;
    public String clientOID;
    public String transactionOID;
    public String transactionNumber;
    public String comment;
    public boolean isDeleted;


}
