package app.datetime.format

/**
 * Defaults for the MX locale use a 12-hour clock with an AM/PM marker and a week that starts on
 * Sunday. Only this format overrides fullDateTimePattern, where the quoted 'a' is literal text and
 * the final a is the AM/PM marker.
 */
data class MxDateTimeFormat(

    /**
     * pattern for hour
     * represents 12 hour format digits and am or pm
     * eg.: 09:35 AM
     */
    override val timeFormatPattern: String = "hh:mm aa",

    /**
     * pattern for day, month & year
     * eg.: 22 Jul 2019
     */
    override val dayMonthAndYearPattern: String = "d MMM yyyy",

    /**
     *   dd     -   Day of month with padding, eg.: `07`
     *   MMM    -   Month short name, eg.: `Jul, Aug`
     **/
    override val dayAndMonthNamePattern: String = "dd MMM",

    /**
     *   EEEE      -   Day of week full name, eg. `Sunday, Monday`
     *   d      -   Day of month without padding, eg.: `7`
     *   MMM      -   Month short name, eg.: `Jan, Feb`
     *   yyyy      -   4 digit year, eg.: `2020, 2021`
     **/
    override val fullWeekDatePattern: String = "EEEE d MMM yyyy",

    /**
     * pattern for Year & Monthly
     * eg.: 10-2000
     */
    override val yearAndMonthPattern: String = "MM-yyyy",

    /**
     * pattern for Year & weekly
     * eg.: 10-2000
     */
    override val yearAndWeekPattern: String = "ww-yyyy",

    /**
     * week start day
     * eg.: sun
     */
    override val weekStartDay: String = "sun",

    /**
     * pattern for day and month
     * eg.: 05 Jul
     */
    override val dayAndMonthPattern: String = "dd MMM",

    /**
     * date time pattern used in streams
     */
    override val streamsDateTimePattern: String = "dd MMM | hh:mm aa",

    /**
     *   dd - Day of month with padding, eg.: 05
     *   MMM - Month short name , eg.: Jan, Feb
     *   yyyy - 4 digit year, eg.: 2000
     **/
    override val dayMonthNameAndYearPattern: String = "dd MMM yyyy",

    /**
     * pattern for full day date
     * eg.: November 23, 2023 a 10:20 AM
     */
    override val fullDateTimePattern: String = "MMMM dd, yyyy 'a' hh:mm a"
) : DateTimeFormat()
