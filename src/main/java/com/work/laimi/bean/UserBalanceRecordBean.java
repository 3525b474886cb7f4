/*
 * Class with no fields or methods; an instance carries no data.
 */
package com.work.laimi.bean;

public class UserBalanceRecordBean {
}
