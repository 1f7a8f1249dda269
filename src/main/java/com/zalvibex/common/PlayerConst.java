/*
 * Holds player constants: profile map keys, lobby and game state codes, and indexes for game-card
 * and daily VIP flags.
 */
package com.zalvibex.common;

public interface PlayerConst {
	public String CONST_KEY_ICON = "userHeadImage";
	public String CONST_KEY_INIT_BONUS = "initItems";
	/**
	 * 用户状态 大厅
	 */
	public int STATE_LOBBY = 0;
	/**
	 * 用户状态 游戏
	 */
	public int STATE_GAME = 1;

	/**
	 * 标志位 游戏卡
	 */
	public int FLAG_GAME_CARD = 0;
	
	//vip每日登陆标志位
	public int DAILY_FLAG_VIP_MODE_FINISH = 0;
	public int DAILY_FLAG_IN_VIP_MODE = 1;
}
