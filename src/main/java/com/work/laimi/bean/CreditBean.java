package com.work.laimi.bean;

/**
 * Four link strings. Gson leaves any link absent from the JSON as null.
 */
public class CreditBean {
    /**
     * loanURL : 贷款链接
     * integralURL : 积分链接
     * loansearchURL : 贷款查询链接
     * evaluatingURL : 评估链接
     */



    public String loanURL;
    public String integralURL;
    public String loansearchURL;
    public String evaluatingURL;

}
