package app.datetime.format

/**
 * Defaults for the GB locale use a 24-hour clock and a week that starts on Monday. Every pattern
 * can be overridden per instance, and data class equality compares all of them, so two formats
 * with the same patterns are equal.
 */
data class GbDateTimeFormat(

    /**
     * Classic hour pattern, e.g. "10:30" for 30 minutes after 10am
     */
    override val timeFormatPattern: String = "HH:mm",

    /**
     * pattern for day, month & year
     * eg.: 22 Jul 2019
     */
    override val dayMonthAndYearPattern: String = "d MMM yyyy",

    /**
     *   d      -   Day of month without padding, eg.: `7`
     *   MMM    -   Month short name, eg.: `Jul, Aug`
     **/
    override val dayAndMonthNamePattern: String = "d MMM",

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
     * eg.: mon
     */
    override val weekStartDay: String = "mon",

    /**
     *   dd - Day of month with padding, eg.: 05
     *   MMM - Month short name , eg.: Jan, Feb
     **/
    override val dayAndMonthPattern: String = "dd MMM",

    /**
     * date time pattern used in streams
     */
    override val streamsDateTimePattern: String = "dd MMM | HH:mm",

    /**
     *   dd - Day of month with padding, eg.: 05
     *   MMM - Month short name , eg.: Jan, Feb
     *   yyyy - 4 digit year, eg.: 2000
     **/
    override val dayMonthNameAndYearPattern: String = "dd MMM yyyy"
) : DateTimeFormat()
