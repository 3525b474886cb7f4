package com.work.laimi.bean;

/**
 * 人脸注册
 */
public class AutonymBean {
}
