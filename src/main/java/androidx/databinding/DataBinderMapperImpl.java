/*
 * Builds the app's single data-binding mapper by handing the merged-mapper base class one
 * generated mapper per library package. All the work happens in the constructor, which registers
 * the library mappers in the order listed, so each new instance carries the same set.
 */
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it merges the mappers of the
 * libraries in the build (each brings its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each addMapper call passes a new instance of one package's generated mapper to the base class.
   * A library left out of this list is not part of this merged mapper, so adding or dropping a
   * library that has data-binding layouts means adding or dropping its line here.
   */
  DataBinderMapperImpl() {
    addMapper(new com.elvalia.android_core.DataBinderMapperImpl());
    addMapper(new com.elvalia.homepagelib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imagefxlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imagefitlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imagefilterlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imagesharelib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imagesketchlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.croppylib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imagemirrorlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.portraitlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.segmentationuilib.DataBinderMapperImpl());
    addMapper(new com.elvalia.texteditorlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.billinguilib.DataBinderMapperImpl());
    addMapper(new net.elvalia.stickerkeyboardlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imagestickerlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.collagelib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imagedriplib.DataBinderMapperImpl());
    addMapper(new com.elvalia.doubleexposurelib.DataBinderMapperImpl());
    addMapper(new com.elvalia.imageposterlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.photoeditorlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.duotonelib.DataBinderMapperImpl());
    addMapper(new com.elvalia.popartlib.DataBinderMapperImpl());
    addMapper(new com.elvalia.magiclib.DataBinderMapperImpl());
  }
}
