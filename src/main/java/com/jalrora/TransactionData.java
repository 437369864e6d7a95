/*
 * Holds one wallet transaction's amount, updated_amount, remark, date and time, all as strings
 * that are set one by one and read back unchanged; each field is null until set.
 */
package com.jalrora;

/**
 * One wallet transaction as TRANSACTION_API sends it.
 */
public class TransactionData {
    private String amount;
    /**
     * updated_amount is text like amount, so any arithmetic on either needs parsing first.
     */
    private String updated_amount;
    private String remark;
    private String date;
    private String time;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUpdated_amount() {
        return updated_amount;
    }

    public void setUpdated_amount(String updated_amount) {
        this.updated_amount = updated_amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
