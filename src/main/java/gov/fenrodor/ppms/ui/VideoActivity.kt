/*
 * Plays one video in this screen: onCreate inflates the layout, attaches the platform's playback
 * controls to the video view, then loads and starts the address passed in the intent.
 */
package gov.fenrodor.ppms.ui

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import gov.fenrodor.ppms.databinding.VideoPlayBinding

/**
 * Plays the incident video whose address comes in the "videoUrl" extra.
 */
class VideoActivity : AppCompatActivity() {
    private lateinit var binding: VideoPlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mediaController = MediaController(this)
        // Anchoring to the video view places the play, pause and seek controls over it.
        mediaController.setAnchorView(binding.popupVideoView)
        binding.popupVideoView.setMediaController(mediaController)
        binding.popupVideoView.setVideoURI(Uri.parse(intent.getStringExtra("videoUrl")))
        binding.popupVideoView.start()
    }
}
