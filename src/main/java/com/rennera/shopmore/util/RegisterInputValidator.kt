/*
 * Validates each registration field and records the outcome in per-field flags held by this
 * singleton, so all checks on one screen share a single state. Each valid method returns a Pair of
 * success and a user-facing message, which is empty on success, and sets its flag; validEmail
 * keeps no flag. getRegisterAllCheck combines the flags to decide whether the form can be
 * submitted, and clearState restores the starting values. validPassword must run before
 * validPassWordCheck, because the confirmation is compared with the password the first call
 * stored.
 */
package com.rennera.shopmore.util

import android.util.Patterns

/**
 *  RegisterInputValidator
 *
 * 註冊頁面驗證所有欄位
 */
object RegisterInputValidator {

    /**
     * These flags live for the whole process because this is an object, so they stay set until
     * overwritten or reset by clearState.
     */
    private var isNameChecked: Boolean = false//姓名
    private var isAccountChecked: Boolean = false//手機號碼
    private var isPasswordChecked: Boolean = false//密碼是否有符合規則
    private var isPasswordCheckChecked: Boolean = false//兩次密碼相同
    /**
     * Starts true so that an untouched optional invite code does not block submission.
     */
    private var isInviteCodeChecked: Boolean = true//推薦人代碼
    private var isCheckBoxChecked: Boolean = false//確認是否勾選條例
    private var isAccountRepeat: Boolean = false//確認電話號碼是否被註冊過

    /**
     * Holds the last value passed to validPassword, which validPassWordCheck compares against.
     */
    private var password: String = ""//第一次密碼
    private var passwordCheck: String = ""


    /**
     * Both the repeat flag and the account flag take the passed value, so calling this overrides
     * whatever validAccount last set.
     */
    fun checkIsAccountChecked(isAccountRepeat: Boolean) {
        this.isAccountRepeat = isAccountRepeat
        isAccountChecked = isAccountRepeat
    }

    fun clearState() {
        password = ""//第一次密碼
        passwordCheck = ""
        isNameChecked = false
        isAccountChecked = false
        isPasswordChecked = false
        isPasswordCheckChecked = false
        isInviteCodeChecked = true
        isCheckBoxChecked = false
        isAccountRepeat = false
    }

    /**
     * The callback runs synchronously, and neither the email check nor isAccountRepeat affects the
     * result.
     */
    fun getRegisterAllCheck(callback: (Boolean) -> Unit) {
        callback.invoke(isNameChecked && isAccountChecked && isPasswordChecked && isPasswordCheckChecked && isInviteCodeChecked && isCheckBoxChecked)
    }

    fun setIsCheckBoxChecked(isCheckBoxChecked: Boolean) {
        this.isCheckBoxChecked = isCheckBoxChecked
    }

/* ------------------------------
        驗證姓名
------------------------------*/
    fun validName(name: String): Pair<Boolean, String> {
        // Accepts only letters in U+4E00..U+9FFF and ASCII letters, 1 to 20 of them; for example,
        // a three-character Chinese name passes, while an empty name fails the regex and gets the
        // first error message, not the length one.
        val namePattern = """^[\u4E00-\u9FFFA-Za-z]+$""".toRegex()
        return when {
            name.isNotEmpty() && name.length <= 20 && namePattern.matches(name) -> {
                isNameChecked = true
                Pair(true, "")
            }

            !namePattern.matches(name) -> {
                isNameChecked = false
                Pair(false, "請填入名稱，且不可使用數字、全形文字或符號")
            }

            else -> {
                isNameChecked = false
                Pair(false, "名稱長度錯誤")
            }
        }
    }

    /* ------------------------------
        驗證帳號
------------------------------*/
    fun validAccount(account: String): Pair<Boolean, String> {

        // matches requires the whole string to fit, so the number must be exactly 10 digits
        // starting with 09, for example 0912345678.
        val taiwanMobilePattern = """09\d{8}""".toRegex()

        return if (taiwanMobilePattern.matches(account)) {
            isAccountChecked = true
            Pair(true, "")
        } else {
            isAccountChecked = false
            Pair(false, "請輸入正確的電話號碼")
        }
    }

    /* ------------------------------
        驗證第一次輸入密碼
------------------------------*/
    fun validPassword(password: String): Pair<Boolean, String> {

        // Stored before validation, so even an invalid entry becomes the value the confirmation is
        // compared with.
        this.password = password

        val allowedSpecialChars = """!"#${'$'}%&'()*+,-./:;<=>?@[\]^_`{|}~"""

        // Allows 6 to 12 characters drawn from letters, digits and the listed symbols; for
        // example, abc123! passes, and abc12 fails for being too short.
        val passwordPattern = """(?x)^[A-Za-z\d${Regex.escape(allowedSpecialChars)}]{6,12}$""".trimIndent().toRegex()

        return when {
            passwordPattern.matches(password) -> {
                isPasswordChecked = true
                Pair(true, "")
            }

            !passwordPattern.matches(password) -> {
                isPasswordChecked = false
                Pair(false, "密碼須為6~12碼的英文、數字和特殊符號組成")
            }

            password.length in 6..12 -> {
                isPasswordChecked = false
                Pair(false, "密碼輸入錯誤，請確認格式是否符合規定。")
            }

            else -> {
                isPasswordChecked = false
                Pair(false, "密碼長度不符合規範。")
            }
        }
    }

    /* ------------------------------
        驗證第二次輸入密碼
------------------------------*/
    fun validPassWordCheck(passwordCheck: String): Pair<Boolean, String> {

        // Uses exact string equality, and changing the first password later does not update this
        // flag until this method runs again.
        return if (password == passwordCheck) {
            isPasswordCheckChecked = true
            Pair(true, "")
        } else {
            isPasswordCheckChecked = false
            Pair(false, "兩次密碼不同，請再確認是否輸入相同密碼。")
        }
    }

    /* ------------------------------
        驗證信箱
------------------------------*/
    fun validEmail(mailAddress: String): Pair<Boolean, String> {

        if (mailAddress.isEmpty()) return Pair(false, "請輸入電子信箱")

        val validEmail = Patterns.EMAIL_ADDRESS

        return if (validEmail.matcher(mailAddress).matches()) {
            Pair(true, "")
        } else {
            Pair(false, "請輸入正確的電子信箱")
        }
    }

    /* ------------------------------
        驗證邀請碼
------------------------------*/
    fun validInviteCode(inviteCode: String): Pair<Boolean, String> {

        // The whole group is optional and allows 0 to 6 letters or digits, so an empty code is
        // valid.
        return if ("""^(?:[a-zA-Z0-9]{0,6})?$""".toRegex().matches(inviteCode)) {
            isInviteCodeChecked = true
            Pair(true, "")
        } else {
            isInviteCodeChecked = false
            Pair(false, "請輸入正確的邀請碼")
        }
    }
}
