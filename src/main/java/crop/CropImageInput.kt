package crop

import android.net.Uri
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.PickImageContractOptions

/** What CropImageContract hands to CropImageActivity: the source, the crop and the picker options. */
class CropImageInput(
    @JvmField val source: Uri? = null,
    @JvmField val options: CropImageOptions = CropImageOptions(),
    @JvmField val pickOptions: PickImageContractOptions = PickImageContractOptions(),
)
