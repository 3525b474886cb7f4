package com.work.laimi.activity;
public class CardAddActivity extends com.work.laimi.base.BaseActivity {}
