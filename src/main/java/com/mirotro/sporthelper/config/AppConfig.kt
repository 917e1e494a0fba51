package com.mirotro.sporthelper.config

/**
 * 应用编译期的全局配置（包名 / 协议链接 / 倒计时时长等）
 */
object AppConfig {
    /** 应用名 */
    const val APP_NAME = "驰风锻炼步数录"

    /** 应用包名 */
    const val PACKAGE_NAME = "com.chifeng.steprecord"

    /** 启动页倒计时时长（秒） */
    const val SPLASH_COUNTDOWN_SECONDS = 3

    /** 用户协议地址 */
    const val USER_AGREEMENT_URL = "https://app.example/agreement/YOUR_APP_ID/user"

    /** 隐私政策地址 */
    const val PRIVACY_POLICY_URL = "https://app.example/agreement/YOUR_APP_ID/privacy"

    /** 关于我们页 URL */
    const val ABOUT_US_URL = "https://app.example/about"

    /** 商务合作页 URL */
    const val BUSINESS_COOPERATION_URL = "https://app.example/business"

    /** 联系邮箱 */
    const val CONTACT_EMAIL = ""
}
