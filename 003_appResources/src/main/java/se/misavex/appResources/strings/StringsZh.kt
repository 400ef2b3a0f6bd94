/*
 * Supplies the Chinese ("zh") text for every member of the Strings interface as one stateless
 * singleton. Plain labels are getters that return a fixed literal on each read. Two members hold a
 * format pattern with one positional placeholder for the caller's value. Countable nouns and
 * actions use VoidPluralString with the same text in both plural forms, so the count never changes
 * what is shown.
 */
package se.misavex.appResources.strings

import io.github.skeptick.libres.strings.PluralForms
import io.github.skeptick.libres.strings.VoidPluralString

/**
 * A Kotlin object gives exactly one shared instance. Nothing in it is mutable, so any number of
 * readers can use it at once and every read gives the same result.
 */
object StringsZh: Strings {
    /**
     * Keep this tag equal to the "zh" passed as the language argument to each VoidPluralString at
     * the end of the object, so that plural lookups use the same rules as the rest of the locale.
     */
    override val locale: String
        get() = "zh"
    override val language_selector_headline: String
        get() = "选择您的语言"
    override val login: String
        get() = "登录"
    override val register: String
        get() = "注册"
    override val password: String
        get() = "密码"
    override val username_or_email: String
        get() = "用户名或电子邮件"
    override val wrong_credentials: String
        get() = "错误的凭据"
    override val create_account: String
        get() = "创建账户"
    override val welcome_back: String
        get() = "欢迎回来！"
    override val username: String
        get() = "用户名"
    override val email: String
        get() = "电子邮件"
    override val username_or_email_already_taken: String
        get() = "用户名或电子邮件已被使用"
    override val invalid_input: String
        get() = "无效输入"
    override val back_to_login: String
        get() = "返回登录"
    override val home: String
        get() = "主页"
    override val search: String
        get() = "搜索"
    /**
     * Unlike the getters around it, this and the next member are stored values built once, when
     * the object is first initialised. In %1\$s the backslash stops Kotlin from reading $ as a
     * string template, so the pattern keeps the literal %1$s placeholder for the first argument.
     */
    override val progress: LibresFormatProgress = LibresFormatProgress("进度：%1\$s%")
    /**
     * The placeholder is filled with the caller's value, so a value of 12 reads as 卡片数：12. The
     * Chinese full-width colon is part of the literal and stays in the output.
     */
    override val cards_amount: LibresFormatCardsAmount = LibresFormatCardsAmount("卡片数：%1\$s")
    override val no_decks_found: String
        get() = "未找到牌组"
    override val no_cards_found: String
        get() = "未找到卡片"
    override val public: String
        get() = "公开"
    override val save: String
        get() = "保存"
    override val title: String
        get() = "标题"
    override val edit_deck: String
        get() = "编辑牌组"
    override val delete_deck: String
        get() = "删除牌组"
    override val delete_card: String
        get() = "删除卡片"
    override val cancel: String
        get() = "取消"
    override val delete: String
        get() = "删除"
    override val action_cannot_be_undone: String
        get() = "此操作无法撤销"
    override val delete_deck_prompt: String
        get() = "确定要删除这个牌组吗？"
    override val delete_card_prompt: String
        get() = "确定要删除这张卡片吗？"
    override val word: String
        get() = "单词"
    override val transliteration: String
        get() = "音译"
    override val translation: String
        get() = "翻译"
    override val language: String
        get() = "语言"
    override val sort_by: String
        get() = "排序方式"
    override val order_by: String
        get() = "排序顺序"
    override val ipa: String
        get() = "国际音标"
    override val type: String
        get() = "类型"
    override val conjugation: String
        get() = "变位"
    override val declension: String
        get() = "屈折"
    override val gender: String
        get() = "性别"
    override val article: String
        get() = "冠词"
    override val notes: String
        get() = "笔记"
    override val plural: String
        get() = "复数"
    override val back: String
        get() = "返回"
    override val something_went_wrong: String
        get() = "出了点问题"
    /**
     * This has the same text as no_decks_found. They are separate members, so editing one leaves
     * the other unchanged.
     */
    override val deck_not_found: String
        get() = "未找到牌组"
    override val any_language: String
        get() = "任何语言"
    override val create_deck: String
        get() = "创建牌组"
    override val create_card: String
        get() = "创建卡片"
    override val must_not_be_blank: String
        get() = "不能为空"
    /**
     * The text ends right after 到 ("to") and names no target. Whatever follows it on screen must
     * be supplied by the caller.
     */
    override val card_added_to: String
        get() = "卡片已添加到"
    override val card_created: String
        get() = "卡片已添加"
    override val choose_amount_of_cards: String
        get() = "选择卡片数量"
    override val random: String
        get() = "随机"
    override val choose_columns: String
        get() = "选择列"
    override val choose_mode: String
        get() = "选择模式"
    override val self_evaluation: String
        get() = "自我评估"
    override val multiple_choice: String
        get() = "多项选择"
    override val smart_session: String
        get() = "智能会话"
    override val start_session: String
        get() = "开始会话"
    override val study: String
        get() = "学习"
    override val check: String
        get() = "检查"
    override val correct: String
        get() = "正确"
    override val wrong: String
        get() = "错误"
    override val next: String
        get() = "下一步"
    override val session_paused: String
        get() = "会话已暂停"
    override val resume_session: String
        get() = "恢复会话"
    override val create_flashcards: String
        get() = "创建闪卡"
    override val level: String
        get() = "级别"
    override val more_info: String
        get() = "更多信息"
    override val last_attempt: String
        get() = "上次尝试"
    override val never: String
        get() = "从不"
    /**
     * This is the only long instructional sentence in the file. It fills an empty deck view, so
     * its length matters more here than for the short button labels.
     */
    override val empty_deck_action: String
        get() = "从您的收藏中选择卡片以添加到此牌组"
    override val statistics: String
        get() = "统计信息"
    override val profile: String
        get() = "个人资料"
    override val calendar: String
        get() = "日历"
    override val settings: String
        get() = "设置"
    override val account: String
        get() = "账户"
    override val change_password: String
        get() = "修改密码"
    override val logout: String
        get() = "登出"
    override val email_changed: String
        get() = "电子邮件已更新"
    override val password_changed: String
        get() = "密码已更新"
    override val username_changed: String
        get() = "用户名已更新"
    override val update_account_details: String
        get() = "更新账户详情"
    override val dark_mode: String
        get() = "深色模式"
    override val system_default: String
        get() = "系统默认"
    override val login_failed: String
        get() = "登录失败"
    override val update_available: String
        get() = "有更新可用"
    override val update_now: String
        get() = "立即更新"
    override val register_success: String
        get() = "账户已创建"
    override val marketplace: String
        get() = "商店"
    /**
     * This string has no translated part. It is the same literal that any locale would show, so a
     * change here affects only the Chinese screens.
     */
    override val copyright: String
        get() = "2024 © Fluense"
    override val all_rights_reserved: String
        get() = "保留所有权利"
    override val select_deck: String
        get() = "选择牌组"
    override val coming_soon: String
        get() = "即将推出"
    override val app_redirect: String
        get() = "查看移动和桌面应用程序中的所有功能"
    override val autocomplete: String
        get() = "自动完成"
    override val menu: String
        get() = "菜单"
    override val recap: String
        get() = "复习"
    override val flashcard_quiz: String
        get() = "抽认卡测验"
    override val reading_comprehension: String
        get() = "阅读理解"
    override val select_difficulty: String
        get() = "选择难度"
    override val select_word_count: String
        get() = "选择字数统计"
    override val fill_the_gap: String
        get() = "填补空缺"
    override val try_again: String
        get() = "再试一次"
    override val select_question_amount: String
        get() = "选择问题数量"
    override val description: String
        get() = "描述"
    override val add_details: String
        get() = "添加详情"
    /**
     * Chinese plural rules put every count into the "other" category, so "one" is kept only to
     * fill out PluralForms. Both entries hold the same text, so a count of 1 or 5 gives 卡片 either
     * way. The second argument selects the language whose plural rules apply.
     */
    override val card: VoidPluralString = VoidPluralString(PluralForms(one = "卡片", other = "卡片"), "zh")
    /**
     * Both forms read 添加标签 ("add tags"), so this label stays the same whether one tag or several
     * are meant.
     */
    override val add_tags: VoidPluralString = VoidPluralString(PluralForms(one = "添加标签", other = "添加标签"), "zh")
    override val add_cards: VoidPluralString = VoidPluralString(PluralForms(one = "添加卡片", other = "添加卡片"), "zh")
    /**
     * Both forms are 牌组, so the count only affects any number shown next to this word, never the
     * word itself.
     */
    override val deck: VoidPluralString = VoidPluralString(PluralForms(one = "牌组", other = "牌组"), "zh")
    override val attempt: VoidPluralString = VoidPluralString(PluralForms(one = "尝试", other = "尝试"), "zh")
    override val bookmark: VoidPluralString = VoidPluralString(PluralForms(one = "书签", other = "书签"), "zh")
    /**
     * This is the last plural entry. Like the ones above it, both forms match, so the count has no
     * effect on the text.
     */
    override val question: VoidPluralString = VoidPluralString(PluralForms(one = "问题", other = "问题"), "zh")
}
