/*
 * Collects the string keys used to read and write player data and request fields as JSON. As
 * interface fields they are implicitly public, static and final. Several keys share one string,
 * such as "times", "name", "id" and "code", so different constants can address the same entry.
 */
package com.zalvibex.common;

/**
 * 角色JSON KEY
 */
public interface PlayerJsonKey {
	public String URL = "url";
	
	public String TOKEN = "token";
	
	public String OPER = "oper";
	
	public String SUBOPER = "suboper";
	
	public String CODE = "code";
	
	public String LIST = "list";

	public String FUNCTION_MASK = "fmask";
	
	public String ID = "id";
	
	/**
	 * NAME and NICKNAME both hold "name", so they refer to the same entry.
	 */
	public String NAME = "name";
	
	public String ICON = "icon";
	
	public String FAME = "fame";
	
	public String SEX = "sex";
	
	/**
	 * Many keys from here on are short abbreviations, such as "vLvl" and "dmd", so look them up by
	 * constant rather than by the constant's name.
	 */
	public String VIP_LEVEL = "vLvl";
	
	public String VIP_EXP = "vExp";
	
	public String GOLD = "gold";
	
	public String DIAMOND = "dmd";
	
	public String CANNON_MAX_LEVEL = "cMax";
	
	public String ITEMS = "items";
	
	public String LEVEL = "lvl";
	
	public String EXP = "exp";
	
	public String COUPON = "cpn";
	
	//充值获得的兑换券
	public String CHARGE_CARD = "chargecard";
	
	//VIP特权登陆情况
	public String VIP_DAILYLOGIN_INFO = "vipdaily";
	
	//vip当日领取奖励的情况
	public String VIP_ITEM_INFO = "vipitem";
	
	//vip 当前已充值的钻石的数量
	public String CHARGE="charge";
	
	public String FISH_GAME_TIMES = "ftime";
	
	public String ARENA_GAME_TIMES = "atime";
	
	/**
	 * USERID ("userId") is distinct from ID ("id") and from ROLE_ID ("roleId").
	 */
	public String USERID = "userId";
	
	public String LASTLOGINTIME = "lastLoginTime";
	
	public String GAME_TIME = "gt";
	
	public String FIRST = "first";
	
	public String DAILY_CHARGE = "dailyCharge";
	
	public String ACT_INFO = "actinfo";
	
	//福利
	public String FULIQUANZHONG="fuli";

	//平台头像
	public String PLATFORMICON="pficon";
	
	//福利 标志位
	public String GAMECARDS="gcard";
	
	//自动开炮结束时间
	public String AUTOFIREFINISHTIME = "autoEnd";
	
	//活动礼包首次
	public String ACTIVITYGIFTFIRST = "agf";
	//签到
	public String CHECK_IN="checkin";
		/**
		 * Indented under CHECK_IN. CHECK_IN_ID and CHECK_IN_TIMES equal ID and TIMES, so they stay
		 * distinct from those keys only when kept in a separate JSON object.
		 */
		public String CHECK_IN_ID="id";
		public String CHECK_IN_END_DAYS="enddays";
		public String CHECK_IN_STATE="state";
		public String CHECK_IN_TIMES = "times";

	public String INVITE = "invite";
		/**
		 * INVITE_TIMES also uses "times", the same string as CHECK_IN_TIMES, BROKE_TIMES and
		 * TIMES.
		 */
		public String INVITE_TYPE="type";
		public String INVITE_TIMES="times";
		public String INVITE_DAITY_TOTAL_TIMES="ttimes";

	//支付校验
	public String PAY_CHECK="paycheck";
	//商场
	public String SHOP = "shop";
	public String SHOP_BUY = "shopbuy";
	
	//充值抽获得的奖励
	public String CHARGE_GIFT = "gift";
	//限购
	public String CHARGE_LIMIT_GIFT = "limitGift";
	//兑换
	public String EXCHANGE = "shopdh";
	//道具兑换
	public String ITEMEXCHANGE = "itemdh";
	
	//破产
	public String OPER_BROKE = "broke";
	
	//已破产
	public String OPER_BROKEN = "broken";
	
	/**
	 * These keys follow OPER_BROKE; BROKE_TIMES again uses "times".
	 */
	public String BROKE_CD = "cd";
	
	public String BROKE_TIMES = "times";
	
	public String BROKE_DOUBLE = "double";
	
	//竞技场
	public String OPER_ARENA = "arena";
	//积分
	public String SCORE = "score";
    //排名
	public String RANK = "rank";
	//次数
	public String TIMES = "times";
	//周比赛
	public String WEEKSCORE = "weekscore";
	//新人第一次进
	public String WEEK_FIRST = "weekfirst";
	//昵称
	public String NICKNAME = "name";
	//时间
	public String DATE = "date";
	//今日排名
	public String TODAYRANKSNAP = "todaysnap";
	//昨日排名
	public String YESRANKSNAP = "yessnap";
	//昨日积分
	public String YESSCORE = "yesscore";
	//剩余次数
	public String REMAINNUMBRE = "bullet";
	//任务
	public String ARENAQUEST = "quest";
	//击杀三
	public String THREEHIGH = "three";
	//第三名
	public String THIRD = "third";
	
	//祝福
	public String OPER_BLESS = "bless";
	
	//击杀进度
	public String BLESS_KILL_COUNT = "bkc";
	
	//需要击杀数
	public String BLESS_NEED_COUNT = "bnc";
	
	public String BONUS = "bonus";
	public String BONUS_ID = "bId";
	//小游戏
	public String OPER_MINIGAME = "miniGame";
	
	//炮台信息
	public String CANNONS = "cannon";
	public String CANNON_AVATAR = "cAvt";
	
	// 道具
	//购买道具
	public String OPER_BUY_ITEM = "itemBuy";
	//互送道具
	public String OPER_SEND_ITEM = "itemSend";
	//使用道具
	public String OPER_USE_ITEM = "itemUse";
	//道具变卖
	public String OPER_SELL_ITEM = "itemSell";
	//道具id
	public String ITEM_ID = "itemId";
	//道具个数
	public static final String ITEM_COUNT = "itemCount";
	
	//充话费
	public static final String PHONE_NUMBER = "phoneNum";
	
	/**
	 * The stored string is "phoneAmout", spelled differently from the constant name, so both sides
	 * must use the constant to agree.
	 */
	public static final String PHONE_AMOUNT = "phoneAmout";
	
	//实物收货信息
	public static final String CITY = "city";
	public static final String DETAIL = "detail";
	
	//查询
	public String OPER_SEARCH ="search";
	public String INFO="info";
	
	//邮件
	public String OPER_MAIL_LIST = "mailLS";
	public String OPER_MAIL_CHANGE = "mailCG";
	
	//角色
	public String OPER_ROLE_CHANGE = "roleCG";
	//每日卡片
	public String OPER_CARD_DAILY = "cardDaily";
	//红点
	public String OPER_RED_POINT = "red";
	/**
	 * The RED_* keys follow OPER_RED_POINT, and each string value starts with "r".
	 */
	public String RED_MAIL = "rMail";
	public String RED_NOTICE = "rNotice";
	public String RED_IOS_PAY = "rIospay";
	public String RED_DAILY_TASK = "rDailyTask";
	public String RED_DAILY_CHARGE = "rDailyCharge";
	public String RED_GROWTH_GITT = "rGrowthGift";
	
	//公告
	public String OPER_NOTICE = "notice";
	
	//登录 验证码
	public String PHONE = "phone";
	/**
	 * CODETIMES also resolves to "times", which several other keys share.
	 */
	public String CODETIMES = "times";
	
	//登录 密码
	public String PWD = "pwd";
	
	//分享
	public String OPER_SHARE = "share";
	public String OPER_SHARE_BONUS = "shareBonus";
	
	//成长基金
	public String OPER_GROWTH = "growth";
	public String CONTENT = "content";
	public String OPER_GROWTH_DATA = "gdata";
	public String OPER_COLLECT = "collect";
	
	public String AD_FREE = "adfree";
	/**
	 * REMAIN_AD_FREE is "times" as well, unlike AD_FREE's "adfree".
	 */
	public String REMAIN_AD_FREE = "times";
	
	//排名快照
	public String RANK_SNAP = "snap";
	
	//玩家反馈
	public String OPER_CUSTOMER_SERVICE = "customerService";
	
	//判断活动开启
	public String OPER_ACT = "act";
	
	//日常任务
	public String OPER_DAILYTASK = "dailyTask";
	
	//任务奖励
	public String OPER_TASK_REWARD = "taskReward";

	//日常活跃度
	public String ROLE_LIVINESS = "roleLiviness";

	//周活跃度
	public String ROLE_WEEKLIVINESS = "roleWeekLiviness";

	//其它任务
	public String ROLE_TASK = "roleTask";

	//任务id
	public String TASK_ID = "taskId";


	public String DEBLOCK_GOAL_ARM = "deblockGoalArm";
	public String NEW_ARM_LV = "newArmLv";

	//点赞
	public String OPER_DIANZAN = "dianZan";
	public String ROLE_ID = "roleId";
	//存储IOS APPid
	public String APP_IOS = "appIos";

	//登录返回--是否开启红点提示
	public String OPEN_RED="openRed";
	//登录返回--红点列表
	public String RED_LIST="redList";

	//领取兑换码
	public String REDEEM_CODE = "redeem";
	/**
	 * REDEEM_CODE_INFO equals CODE ("code"), so both constants address one entry.
	 */
	public String REDEEM_CODE_INFO = "code";
}
