package com.work.laimi.bean;

/**
 * 解绑卡
 */

public class UnBindCardEvent {
}
