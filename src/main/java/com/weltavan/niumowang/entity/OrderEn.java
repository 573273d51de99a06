/*
 * An order as the server returns it: show, session, venue, amounts, contact, status types and
 * payment transactions. getTransactionPayment chooses the transaction to pay with.
 * getTransactionOID gives that transaction's ID, or "" when there is none. getPosterUri passes the
 * poster URL to ShowTypeConverter.
 */
package com.weltavan.niumowang.entity;

import android.net.Uri;

import com.weltavan.niumowang.common.helper.ShowTypeConverter;

import java.util.List;

public class OrderEn
{

    public String orderOID;
    public String orderNumber;
    public String showTime;
    public String orderCreateTime;
    public String showName;
    public String locationOID;
    public String address;
    public String orderCreateTime_weekday;
    public int qty;
    public String showTime_weekday;
    public int price;
    public int total;
    public String posterURL;
    public int deliverFee;
    public String couponOID;
    public String venueName;//  场馆名
    public String expressNo;//  快递号码
    public int ticketPrice;
    public int originalPrice; //原始金额
    public int discount; //优惠金额
    public String locationName;
    public String receiver;
    public String cellphone;
    public TypeEn orderType;
    public String seatPlanOID;
    public TypeEn payment; // 支付方式
    public TypeEn source;
    public boolean seatSelected;
    public String comments;
    public String showSessionOID;
    public String showOID;

    public List<TransactionEn> transactions;
    public TypeEn orderStatus;
    public TypeEn deliverMethod;// 配送方式
    public TransactionEn transaction;
    public TypeEn express; // 快递渠道

    public TransactionEn getTransactionPayment()
    {
        // The single transaction field takes priority over the list.
        if (transaction != null)
        {
            return transaction;
        }
        if (transactions != null)
        {
            for (TransactionEn entity : transactions)
            {
                // The first entry whose status code equals the no-payment code (1) wins; every
                // entry checked needs a non-null transactionStatus.
                if (entity.transactionStatus.code == TypeEnum.TRANSACTION_NO_PAYMENT.getTypeEn().code)
                {
                    return entity;
                }
            }
            // Reached only when no entry is unpaid; for an empty list this returns transaction,
            // which is null here because of the first check.
            if (transactions.size() < 1)
            {
                return transaction;
            }
            // Otherwise returns the first transaction, whatever its status.
            return transactions.get(0);
        }
        return transaction;
    }


    public String getTransactionOID()
    {
        TransactionEn transactionPayment = getTransactionPayment();
        // Returns "" rather than null when no transaction exists.
        return transactionPayment != null ? transactionPayment.transactionOID : "";
    }

    public String getAddress()
    {
        // A null locationName prints as "null".
        return locationName + " " + address;
    }
    public Uri getPosterUri()
    {
        return ShowTypeConverter.toUri(posterURL);
    }
}
