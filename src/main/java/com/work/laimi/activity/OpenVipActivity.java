package com.work.laimi.activity;

/**
 * 开通会员：领红包需要会员时打开，列出可开通的等级
 */
public class OpenVipActivity extends LeagueActivity {
}
