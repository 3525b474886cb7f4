package com.work.laimi.activity;
public class SettingEditPayPasswordActivity extends com.work.laimi.base.BaseActivity {}
