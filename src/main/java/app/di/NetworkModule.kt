/*
 * Supplies dependency objects through static factory functions. Most build an API interface from
 * the shared Retrofit instance and pass it through s0_2.h. Because also returns its receiver, each
 * provider returns the created object unchanged whatever h does. The two store providers build
 * their objects directly from a Context and skip that call.
 */
package app.di

import android.app.Application
import android.content.Context
import app.badgedata.BadgeDataModule
import app.cache.CacheStore
import app.calendar.CalendarApi
import app.classes.ClassesApi
import app.events.EventsModule
import app.feed.FeedApi
import app.groups.GroupsApi
import app.messages.MessagesApi
import app.network.CoreNetworkModule
import app.notifications.NotificationsApi
import app.preferences.PreferencesStore
import app.storage.StorageModule
import ar.l0_2
import mt.s0_2
import retrofit2.Retrofit

abstract class NetworkModule : iq.a_2 {

    companion object {

        /**
         * The value from l0_2.e0 is returned as is; also only hands it to s0_2.h.
         */
        @JvmStatic
        fun provideApplication(module: xp.a_2): Application =
            l0_2.e0(module.a).also { s0_2.h(it) }

        @JvmStatic
        fun provideFeedApi(
            module: CoreNetworkModule,
            retrofit: Retrofit,
        ): FeedApi =
            retrofit.create(FeedApi::class.java).also { s0_2.h(it) }

        /**
         * It takes a BadgeDataModule where the other Retrofit providers take CoreNetworkModule,
         * EventsModule or xt.v_2. The instance is still created from the Retrofit argument alone.
         */
        @JvmStatic
        fun provideClassesApi(
            module: BadgeDataModule,
            retrofit: Retrofit,
        ): ClassesApi =
            retrofit.create(ClassesApi::class.java).also { s0_2.h(it) }

        @JvmStatic
        fun provideNotificationsApi(
            module: CoreNetworkModule,
            retrofit: Retrofit,
        ): NotificationsApi =
            retrofit.create(NotificationsApi::class.java).also { s0_2.h(it) }

        @JvmStatic
        fun provideMessagesApi(
            module: xt.v_2,
            retrofit: Retrofit,
        ): MessagesApi =
            retrofit.create(MessagesApi::class.java).also { s0_2.h(it) }

        /**
         * A new CacheStore is built on each call, with no s0_2.h step.
         */
        @JvmStatic
        fun provideCacheStore(
            module: StorageModule,
            context: Context,
        ): CacheStore =
            CacheStore(context)

        @JvmStatic
        fun provideGroupsApi(
            module: xt.v_2,
            retrofit: Retrofit,
        ): GroupsApi =
            retrofit.create(GroupsApi::class.java).also { s0_2.h(it) }

        @JvmStatic
        fun provideCalendarApi(
            module: EventsModule,
            retrofit: Retrofit,
        ): CalendarApi =
            retrofit.create(CalendarApi::class.java).also { s0_2.h(it) }

        /**
         * Like provideCacheStore, it builds a new instance from the context on each call.
         */
        @JvmStatic
        fun providePreferencesStore(module: CoreNetworkModule, context: Context): PreferencesStore =
            PreferencesStore(context)
    }
}
