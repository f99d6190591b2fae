package app.badges

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The badge schema's types and the fields the badge operations select. */
object BadgesSelections {
  val AWSJSON: CustomScalarType = CustomScalarType("AWSJSON", "kotlin.Any")
  val Query: ObjectType = ObjectType.Builder("Query").build()
  val Mutation: ObjectType = ObjectType.Builder("Mutation").build()
  val Badges: ObjectType = ObjectType.Builder("Badges").build()

  val USER_BADGES_FIELDS = listOf("badges", "class_id", "client_id", "total_badges", "user_id")
  val RESET_BADGE_COUNT_FIELDS = listOf("badge_type", "badges", "class_id", "client_id", "user_id")

  fun query(root: String, fields: List<String>): CompiledField = data(Query, root, fields)

  fun mutation(root: String, fields: List<String>): CompiledField = data(Mutation, root, fields)

  private fun data(type: ObjectType, root: String, fields: List<String>): CompiledField =
    CompiledField.Builder("data", type).selections(
      listOf(
        CompiledField.Builder(root, Badges).selections(
          fields.map { name ->
            val fieldType = when (name) {
              "badges" -> AWSJSON
              "total_badges" -> CompiledIntType
              "class_id" -> CompiledStringType
              else -> CompiledStringType.notNull()
            }
            CompiledField.Builder(name, fieldType).build()
          }
        ).build()
      )
    ).build()
}

/** Reads the getUserBadges answer. */
object GetUserBadgesQuery_ResponseAdapter {
  const val ROOT = "getUserBadges"

  object Data : Adapter<UserBadgesResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBadgesResult {
      var userBadges: GetUserBadges? = null
      while (reader.hasNext()) {
        if (reader.nextName() == ROOT) userBadges = UserBadges.obj().nullable().fromJson(reader, customScalarAdapters)
        else reader.skipValue()
      }
      return UserBadgesResult(userBadges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserBadgesResult) {
      writer.name(ROOT)
      UserBadges.obj().nullable().toJson(writer, customScalarAdapters, value.userBadges)
    }
  }

  object UserBadges : Adapter<GetUserBadges> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserBadges {
      var badges: Any? = null
      var classId: String? = null
      var clientId: String? = null
      var totalBadges: Int? = null
      var userId: String? = null
      while (reader.hasNext()) {
        when (reader.nextName()) {
          "badges" -> badges = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          "class_id" -> classId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          "client_id" -> clientId = StringAdapter.fromJson(reader, customScalarAdapters)
          "total_badges" -> totalBadges = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          "user_id" -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> reader.skipValue()
        }
      }
      return GetUserBadges(badges, classId, clientId ?: missing("client_id"), totalBadges, userId ?: missing("user_id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserBadges) {
      writer.name("badges")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.badges)
      writer.name("class_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.class_id)
      writer.name("client_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.client_id)
      writer.name("total_badges")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_badges)
      writer.name("user_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.user_id)
    }
  }
}

/** Reads the resetBadgeCount answer. */
object ResetBadgeCountMutation_ResponseAdapter {
  const val ROOT = "resetBadgeCount"

  object Data : Adapter<ResetBadgeCountData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetBadgeCountData {
      var resetBadgeCount: ResetBadgeCountInput? = null
      while (reader.hasNext()) {
        if (reader.nextName() == ROOT) resetBadgeCount = ResetBadgeCount.obj().nullable().fromJson(reader, customScalarAdapters)
        else reader.skipValue()
      }
      return ResetBadgeCountData(resetBadgeCount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetBadgeCountData) {
      writer.name(ROOT)
      ResetBadgeCount.obj().nullable().toJson(writer, customScalarAdapters, value.resetBadgeCount)
    }
  }

  object ResetBadgeCount : Adapter<ResetBadgeCountInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetBadgeCountInput {
      val strings = HashMap<String, String>()
      var badges: Any? = null
      while (reader.hasNext()) {
        when (val name = reader.nextName()) {
          "badges" -> badges = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          "badge_type", "class_id", "client_id", "user_id" -> strings[name] = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> reader.skipValue()
        }
      }
      return ResetBadgeCountInput(
        strings["badge_type"] ?: missing("badge_type"),
        badges,
        strings["class_id"] ?: missing("class_id"),
        strings["client_id"] ?: missing("client_id"),
        strings["user_id"] ?: missing("user_id"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetBadgeCountInput) {
      writer.name("badge_type")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_type)
      writer.name("badges")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.badges)
      writer.name("class_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.class_id)
      writer.name("client_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.client_id)
      writer.name("user_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.user_id)
    }
  }
}

/** Writes the four variables of [ResetBadgeCountMutation] by the names its document declares. */
object ResetBadgeCountMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: ResetBadgeCountMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("user_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.user_id)
    writer.name("client_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.client_id)
    writer.name("class_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.class_id)
    writer.name("badge_type")
    StringAdapter.toJson(writer, customScalarAdapters, value.badge_type)
  }
}

private fun missing(field: String): Nothing = throw IllegalStateException("Missing field '$field' in the badges answer")
