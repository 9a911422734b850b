package com.elvalia.homepagelib.template.internal.json

import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * The JSON format of home page templates. Unknown keys are skipped, and a group or item whose
 * `type` this version does not know is read as `Unknown`, which the mappers leave out.
 */
class JsonModule {

    val json: Json = Json {
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            polymorphicDefaultDeserializer(TemplateGroupItemJsonData::class) {
                TemplateGroupItemJsonData.Unknown.serializer()
            }
            polymorphicDefaultDeserializer(TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData::class) {
                TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData.Unknown.serializer()
            }
            polymorphicDefaultDeserializer(TemplateGroupItemJsonData.FeaturesJsonData.FeaturesItemJsonData::class) {
                TemplateGroupItemJsonData.FeaturesJsonData.FeaturesItemJsonData.Unknown.serializer()
            }
            polymorphicDefaultDeserializer(TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData::class) {
                TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData.Unknown.serializer()
            }
            polymorphicDefaultDeserializer(TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData::class) {
                TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData.Unknown.serializer()
            }
        }
    }
}
