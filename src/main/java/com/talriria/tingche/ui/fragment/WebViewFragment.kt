/*
 * Shows a web page in an AgentWeb view whose address comes from the "url" argument that
 * newInstance stores. Once the view exists, onViewCreated builds the AgentWeb inside the
 * fragment's root view, and pause, resume and destroy are forwarded to its web lifecycle. Without
 * a url no AgentWeb is created, and those forwarded calls do nothing.
 */
package com.talriria.tingche.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.just.agentweb.AgentWeb
import com.talriria.tingche.R

class WebViewFragment : Fragment() {
    private var url: String? = null
    private var agentWeb: AgentWeb? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview, null)
    }

    private fun initAgentWeb() {
        url = arguments?.getString("url")
        url?.let {
            // The root of fragment_webview is cast to LinearLayout and becomes the parent the web
            // view fills; a root of any other type throws here.
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent((view as LinearLayout?)!!, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAgentWeb()
    }


    override fun onDestroyView() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroyView()
    }


    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    companion object {
        fun newInstance(url: String?) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }
}
