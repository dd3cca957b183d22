/*
 * Collects filter choices and returns them to the activity that started it. The choices are one
 * boundary (ward, booth, police station, route or sector), an optional vehicle and, for some
 * launch types, an incident or alert type. On start it reads the launch "type" to hide rows and
 * seeds the selected ids from the intent extras. It then checks connectivity and fetches master
 * data, whose lists are turned into spinner rows on worker threads and attached on the UI thread.
 * The boundary listeners wired by spinnerOnClick write into shared id fields and reload the
 * vehicle list. The send button copies those fields into the result intent.
 */
package gov.fenrodor.ppms.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.CommonUtilities
import com.fenrodor.ppms.utils.StringWithTag
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.databinding.ActivityFilterBinding
import gov.fenrodor.ppms.model.BoothMasterData
import gov.fenrodor.ppms.model.MasterDataResponse
import gov.fenrodor.ppms.model.PoliceStationMasterData
import gov.fenrodor.ppms.model.RouteMasterData
import gov.fenrodor.ppms.model.SectorMasterData
import gov.fenrodor.ppms.model.WardMasterData
import gov.fenrodor.ppms.model.vehicleDetails.VehicleData
import gov.fenrodor.ppms.model.vehicleDetails.VehicleDataResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs as a screen started for a result. Send returns RESULT_OK with every sel* id as an extra.
 * Back, the toolbar arrow and the no-internet dialog each return RESULT_CANCELED with an empty
 * intent.
 */
class ActivityFilter: AppCompatActivity() {
    private lateinit var binding: ActivityFilterBinding
    /**
     * Each sel* id uses -1 for "no filter". This matches the tag of every spinner's placeholder
     * row, so picking a placeholder and never touching a spinner give the same value.
     */
    var selWardId = -1 //for ward
    var selPoliceStationId = -1 //for police station
    var selRouteId = -1 //for route
    var selBoothId = -1 //for booth
    var selSectorId = -1 //for sector
    var selVehicleId = -1 //For Vehicle
    /**
     * Nullable because it is copied from the second tag of a booth row, which carries
     * booth.location_id and is null on the booth placeholder row.
     */
    var selLocId: Int? = -1 //for location
    /**
     * Work launched here starts on the main thread; getInternetDataCheck moves only the
     * connectivity check off it.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set to false once a master data reply with a body has been applied.
     */
    var initialLoad = true
    /**
     * Filled from the alert or incident spinner's tag; stays -1 for launch types that hide that
     * row.
     */
    var selTypeId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(this.binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The toolbar arrow goes through onBackPressed, so it also returns RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        init()
    }

    /**
     * Launch type 0 hides only the type row. Type 1 shows incident types and hides vehicle, route
     * and section. Type 2 shows alert types with every row visible. Type 10 leaves police station
     * and vehicle among the filters. Any other value changes no visibility and gives the type
     * spinner no adapter.
     */
    private fun init() {
        // The extra defaults to 0, so an intent without "type" is handled as type 0.
        if(this.intent.getIntExtra("type", 0)==0) {
            binding.llAlertType.visibility = View.GONE
        }else if(this.intent.getIntExtra("type", 0) ==1) {
            binding.alertHead.text = "Incident Type"
            binding.llVehicle.visibility = View.GONE
            binding.llRoute.visibility = View.GONE
            binding.llSection.visibility = View.GONE
            setIncidentSpinner()
        }else if ((this.intent.getIntExtra("type", 0) ==2)) {
            binding.alertHead.text = "Alert Type"
            setAlertSpinner()
        }else if ((this.intent.getIntExtra("type", 0) ==10)) {
            binding.llRoute.visibility = View.GONE
            binding.llSection.visibility = View.GONE
            binding.llBooth.visibility = View.GONE
            binding.llWard.visibility = View.GONE
            binding.llRoute.visibility = View.GONE
            binding.llAlertType.visibility = View.GONE
        }
        // The incoming ids are stored before the master data is fetched, so each spinDataSet*
        // method can find and preselect the matching row when its list arrives.
        selWardId = intent.getIntExtra("selWardId", -1)
        selPoliceStationId = intent.getIntExtra("selPoliceStationId", -1)
        selRouteId = intent.getIntExtra("selRouteId", -1)
        selBoothId = intent.getIntExtra("selBoothId", -1)
        selSectorId = intent.getIntExtra("selSectorId", -1)
        selVehicleId = intent.getIntExtra("selVehicleId", -1)

        // Sends the fields exactly as they stand, so an untouched filter goes back as -1.
        // selTypeId and selLocId are never read from the incoming intent, so they start at -1 each
        // time.
        binding.btnCountSend.setOnClickListener {
            showLoading()
            val intent = Intent()
            intent.putExtra("selWardId", selWardId)
            intent.putExtra("selPoliceStationId", selPoliceStationId)
            intent.putExtra("selRouteId", selRouteId)
            intent.putExtra("selBoothId", selBoothId)
            intent.putExtra("selSectorId", selSectorId)
            intent.putExtra("selVehicleId", selVehicleId)
            intent.putExtra("selTypeId",selTypeId)
            intent.putExtra("selLocId", selLocId)
            // The result must be set before finish() so the caller receives these extras.
            this.setResult(Activity.RESULT_OK, intent)
            this.overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)
            finish()
            hideLoading()
        }
        // Type code 0 makes getInternetDataCheck fetch the full master data rather than a vehicle
        // list.
        uiScope.launch {
            showLoading()
            getInternetDataCheck(applicationContext, 0)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent()
        this.setResult(Activity.RESULT_CANCELED, intent)
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)
        finish()
    }

    // Selecting one boundary filter clears the others and reloads the vehicles for that boundary
    fun spinnerOnClick(
        spinnerSel: SearchableSpinner,
        spinnerDeSel1: SearchableSpinner,
        spinnerDeSel2: SearchableSpinner,
        spinnerDeSel3: SearchableSpinner,
        spinnerDeSel4: SearchableSpinner,
        type: Int
    ) {
        // The type code here (1 ward, 2 booth, 3 police station, 4 route, 5 sector) is the same
        // code getInternetDataCheck uses to choose the boundary string for the vehicle reload.
        spinnerSel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long
            ) {
                (parent.getChildAt(0) as TextView).textSize = 15f
                (parent.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                // Every adapter built in this class holds only StringWithTag rows, which this cast
                // relies on.
                val item = parent.getItemAtPosition(position) as StringWithTag
                // A real row puts the other four spinners back to row 0, the placeholder with tag
                // -1, so at most one boundary filter is active at a time. That reset reaches their
                // listeners as a placeholder pick, which clears only their own id below and leaves
                // the new choice.
                if (item.tagPart != -1) {
                    spinnerDeSel1.setSelection(0)
                    spinnerDeSel2.setSelection(0)
                    spinnerDeSel3.setSelection(0)
                    spinnerDeSel4.setSelection(0)
                    // The ids are cleared directly here rather than left to the other spinners'
                    // listeners. selVehicleId is not cleared, but the reload below rebuilds the
                    // vehicle list.
                    selWardId = -1  //for ward
                    selPoliceStationId = -1  //for police station
                    selRouteId = -1   //for route
                    selBoothId = -1   //for booth
                    selSectorId = -1  //for sector
                    selLocId = -1
                }
                // Example: picking a booth row tagged 57 with location 9 clears every boundary id,
                // then sets selBoothId 57 and selLocId 9, and reloads vehicles for "booth" 57.
                // Picking the booth placeholder leaves the other ids alone, sets selBoothId to -1
                // and makes selLocId null, from the row's empty second tag.
                when (type) {
                    1 -> {
                        selWardId = item.tagPart
                    }
                    2 -> {
                        selBoothId = item.tagPart
                        selLocId = item.tagPart1
                    }
                    3 -> {
                        selPoliceStationId = item.tagPart
                    }
                    4 -> {
                        selRouteId = item.tagPart
                    }
                    5 -> {
                        selSectorId = item.tagPart
                    }
                }
                // This only reloads when a real id (above 0) was picked. Picking a placeholder row
                // (tag -1) clears this spinner's filter and makes no network call.
                if (item.tagPart > 0) {
                    // The boundary id read by the reload is the field just set above, since
                    // getInternetDataCheck reads the fields when it runs.
                    uiScope.launch {
                        showLoading()
                        getInternetDataCheck(applicationContext, type)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * One request returns every list. Each list present in the body fills its own spinner, and a
     * missing list leaves that spinner without an adapter. A null body shows a dialog; the screen
     * stays open.
     */
    private fun getMasterData() {
        RetrofitClient.instance.getMasterData()
            .enqueue(object : Callback<MasterDataResponse> {
                override fun onResponse(call: Call<MasterDataResponse>, response: Response<MasterDataResponse>) {
                    // The loader is hidden as soon as the reply arrives, while the spinner rows
                    // are still being built on their own threads.
                    hideLoading()
                        // Only codes 200 and 201 are handled; for any other code the reply is
                        // dropped after the loader is hidden.
                        if (response.code() == 200 || response.code() == 201) {
                            val model = response.body()
                            model?.let {
                                it.booth?.let { list ->
                                    spinDataSetBooth(list)
                                }
                                it.police_station?.let { list ->
                                    spinDataSetPS(list)
                                }
                                it.route?.let { list ->
                                    spinDataSetRoute(list)
                                }
                                it.sector?.let { list ->
                                    spinDataSetSector(list)
                                }
                                it.bmc_ward?.let { list ->
                                    spinDataSetWard(list)
                                }
                                // The vehicle list from master data fills the vehicle spinner
                                // before any boundary is chosen. Later boundary picks replace it
                                // through getVehicleData.
                                it.vehicle?.let { list ->
                                    spinVehicle(list)
                                }
                                initialLoad = false
                            } ?: openAlertDialog(
                                getString(R.string.something_went_wrong), getString(R.string.alert_head)
                            )
                        }
                }
                // Network failure only shows the error text; the spinners keep whatever they held.
                override fun onFailure(call: Call<MasterDataResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * boundaryType comes from getInternetDataCheck and names which boundary boundaryId belongs to.
     * A reply with status 1 and data rebuilds the vehicle spinner. Another status with a message
     * shows that message as a toast and leaves the spinner unchanged. A missing body, status, data
     * or message opens the error dialog.
     */
    private fun getVehicleData(boundaryType: String, boundaryId: Int) {
        showLoading()
        RetrofitClient.instance.getVehicleData(boundaryType, boundaryId)
            .enqueue(object : Callback<VehicleDataResponse> {
                override fun onResponse(call: Call<VehicleDataResponse>, response: Response<VehicleDataResponse>) {
                    hideLoading()
                    // Any other HTTP code is ignored apart from hiding the loader.
                    if (response.code() == 200 || response.code() == 201) {
                        response.body()?.let {
                            it.status?.let { status ->
                                if (status == 1) {
                                    it.data?.let { list ->
                                        spinVehicle(list)
                                    } ?: openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                                } else {
                                    it.message?.let {msg ->
                                        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                                    } ?: openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                                }
                            } ?: openAlertDialog(
                                getString(R.string.something_went_wrong), getString(R.string.alert_head)
                            )
                        }?: openAlertDialog(
                            getString(R.string.something_went_wrong), getString(R.string.alert_head)
                        )
                    }
                }

                override fun onFailure(call: Call<VehicleDataResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Tags do not follow display order, and selTypeId takes the tag, not the position. Example:
     * "NO DATA FOUND" at position 1 gives 3, and "VOTING PERCENTAGE" at position 4 gives 5.
     */
    private fun setAlertSpinner() {
        val rows = ArrayList<StringWithTag>()
        rows.add(StringWithTag("Select Alert Type", -1, null))
        rows.add(StringWithTag("NO DATA FOUND", 3, null))
        rows.add(StringWithTag("NO MOVEMENT", 2, null))
        rows.add(StringWithTag("ROUTE DEVIATION", 1, null))
        rows.add(StringWithTag("VOTING PERCENTAGE", 5, null))


        val rowAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows)
        binding.spinnerAlertType.adapter = rowAdapter
        // Starting on the placeholder keeps selTypeId at -1 until the user picks a type.
        binding.spinnerAlertType.setSelection(0)
        binding.spinnerAlertType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                (parent.getChildAt(0) as TextView).textSize = 15f
                (parent.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                val item = parent.getItemAtPosition(position) as StringWithTag
                selTypeId = item.tagPart
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Fills the same spinnerAlertType view as setAlertSpinner, so incident and alert choices share
     * selTypeId and the "selTypeId" result extra. Here the tags 1 to 6 match the row positions.
     */
    private fun setIncidentSpinner() {
        val rows = ArrayList<StringWithTag>()
        rows.add(StringWithTag("Select Incident Type", -1, null))
        rows.add(StringWithTag("LAW AND ORDER", 1, null))
        rows.add(StringWithTag("CROWDING", 2, null))
        rows.add(StringWithTag("EVM DISFUNCTION/ NOT FUNCTIONING", 3, null))
        rows.add(StringWithTag("POLICE ABSENT", 4, null))
        rows.add(StringWithTag("INJURY/SICKNESS", 5, null))
        rows.add(StringWithTag("OTHER", 6, null))
        val rowAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows)
        binding.spinnerAlertType.adapter = rowAdapter
        binding.spinnerAlertType.setSelection(0)
        binding.spinnerAlertType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                (parent.getChildAt(0) as TextView).textSize = 15f
                (parent.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                val item = parent.getItemAtPosition(position) as StringWithTag
                selTypeId = item.tagPart
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Builds the rows on a worker thread and remembers where the incoming selBoothId falls.
     * position is taken as rows.size before the row is added, which is the index that row will
     * get. Example: with booths 5 and 12 and selBoothId 12, booth 12 is checked when rows holds
     * the placeholder and booth 5, so position becomes 2.
     */
    private fun spinDataSetBooth(data: List<BoothMasterData>) {
        Thread {
            val rows = ArrayList<StringWithTag>()
            rows.add(StringWithTag("Select Booth", -1, null))
            var position = 0
            for (booth in data) {
                if (selBoothId == booth.booth_id) {
                    position = rows.size
                }
                // A booth row needs name, number and id, and is labelled "number (name)", such as
                // "14 (School Hall)". The location id may be null.
                booth.booth_name?.let { name ->
                    booth.booth_no?.let { no ->
                        booth.booth_id?.let { id ->
                            rows.add(StringWithTag("$no ($name)", id, booth.location_id))
                        }
                    }
                }
            }
            // The adapter, selection and listener are views, so they are set on the UI thread.
            runOnUiThread {
                val rowAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows)
                binding.spinnerBooth.adapter = rowAdapter
                binding.spinnerBooth.setSelection(position)
                // The other four boundary spinners are passed for reset, and code 2 marks booth
                // picks.
                spinnerOnClick(binding.spinnerBooth, binding.spinnerWard, binding.spinnerPS, binding.spinnerRoute, binding.spinnerSection, 2)
            }
        }.start()
    }

    /**
     * Route rows need both a name and an id; the selected route is found by route_id in the same
     * way as booths.
     */
    private fun spinDataSetRoute(data: List<RouteMasterData>) {
        Thread {
            val rows = ArrayList<StringWithTag>()
            rows.add(StringWithTag("Select", -1, null))
            var position = 0
            for (route in data) {
                if (selRouteId == route.route_id) {
                    position = rows.size
                }
                route.route_name?.let { name ->
                    route.route_id?.let { id ->
                        rows.add(StringWithTag(name, id, null))
                    }
                }
            }
            runOnUiThread {
                val rowAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows)
                binding.spinnerRoute.adapter = rowAdapter
                binding.spinnerRoute.setSelection(position)
                // Code 4 makes a pick here reload vehicles for "route".
                spinnerOnClick(binding.spinnerRoute, binding.spinnerBooth, binding.spinnerPS, binding.spinnerWard, binding.spinnerSection, 4)
            }
        }.start()
    }

    /**
     * Sector rows are matched on the sector's id field against selSectorId.
     */
    private fun spinDataSetSector(data: List<SectorMasterData>) {
        Thread {
            val rows = ArrayList<StringWithTag>()
            rows.add(StringWithTag("Select", -1, null))
            var position = 0
            for (sector in data) {
                if (selSectorId == sector.id) {
                    position = rows.size
                }
                sector.sector_name?.let { name ->
                    sector.id?.let { id ->
                        rows.add(StringWithTag(name, id, null))
                    }
                }
            }
            runOnUiThread {
                val rowAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows)
                binding.spinnerSection.adapter = rowAdapter
                binding.spinnerSection.setSelection(position)
                // Code 5 makes a pick here reload vehicles for "sector".
                spinnerOnClick(binding.spinnerSection, binding.spinnerBooth, binding.spinnerPS, binding.spinnerRoute, binding.spinnerWard, 5)
            }
        }.start()
    }

    /**
     * Police station rows are matched on ps_id against selPoliceStationId and labelled with the
     * station name.
     */
    private fun spinDataSetPS(data: List<PoliceStationMasterData>) {
        Thread {
            val rows = ArrayList<StringWithTag>()
            rows.add(StringWithTag("Select", -1, null))
            var position = 0
            for (station in data) {
                if (selPoliceStationId == station.ps_id) {
                    position = rows.size
                }
                station.police_station_name?.let { name ->
                    station.ps_id?.let { id ->
                        rows.add(StringWithTag(name, id, null))
                    }
                }
            }
            runOnUiThread {
                val rowAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows)
                binding.spinnerPS.adapter = rowAdapter
                binding.spinnerPS.setSelection(position)
                // Code 3 makes a pick here reload vehicles for "ps_boundary".
                spinnerOnClick(binding.spinnerPS, binding.spinnerBooth, binding.spinnerWard, binding.spinnerRoute, binding.spinnerSection, 3)
            }
        }.start()
    }

    /**
     * Ward rows are labelled with ward_no and matched on ward_id.
     */
    private fun spinDataSetWard(data: List<WardMasterData>) {
        Thread {
            val rows = ArrayList<StringWithTag>()
            rows.add(StringWithTag("Select Ward", -1, null))
            var position = 0
            for (ward in data) {
                if (selWardId == ward.ward_id) {
                    position = rows.size
                }
                ward.ward_no?.let { name ->
                    ward.ward_id?.let { id ->
                        rows.add(StringWithTag(name, id, null))
                    }
                }
            }
            runOnUiThread {
                val rowAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows)
                binding.spinnerWard.adapter = rowAdapter
                binding.spinnerWard.setSelection(position)
                // Code 1 makes a pick here reload vehicles for "ward_boundary".
                spinnerOnClick(binding.spinnerWard, binding.spinnerBooth, binding.spinnerPS, binding.spinnerRoute, binding.spinnerSection, 1)
            }
        }.start()
    }

    /**
     * Unlike the boundary lists, this computes no position for selVehicleId. Every rebuild, from
     * master data or a boundary reload, starts at row 0 "All Officers", whose tag is -1.
     */
    private fun spinVehicle(data: List<VehicleData>) {
        Thread {
            val rows = ArrayList<StringWithTag>()
            rows.add(StringWithTag("All Officers", -1, null))
            for (vehicle in data) {
                vehicle.vehicle_no?.let { name ->
                    vehicle.id?.let { id ->
                        rows.add(StringWithTag(name, id, null))
                    }
                }
            }
            runOnUiThread {
                val rowAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows)
                binding.spinnerVehicle.adapter = rowAdapter
                binding.spinnerVehicle.setSelection(0)
                binding.spinnerVehicle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        (parent.getChildAt(0) as TextView).textSize = 15f
                        (parent.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                        val item = parent.getItemAtPosition(position) as StringWithTag
                        // Only this listener writes selVehicleId; boundary picks never set it.
                        selVehicleId = item.tagPart
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
        }.start()
    }


    private fun hideLoading() {
        binding.progressBar.pgBar.visibility = View.GONE
    }

    /**
     * The loader is shown by init, by boundary reloads and by getVehicleData. It is hidden on each
     * reply, on failure and on the no-connection branch.
     */
    private fun showLoading() {
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    /**
     * The dialog cannot be cancelled by tapping outside, and its OK button only closes the dialog,
     * leaving the screen open. openAlertDialogExit closes the screen instead.
     */
    fun openAlertDialog(messageText: String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(messageText)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id -> dialog.dismiss() }
        val alert = dialogBuilder.create()
        alert.setTitle(titleText)
        alert.show()
    }

    /**
     * The connectivity check runs on the Default dispatcher. The calls that follow switch back to
     * Main because they touch views. Type 0 loads master data; types 1 to 5 load vehicles for the
     * matching boundary, using the id field as it stands when this runs.
     */
    private suspend fun getInternetDataCheck(
        context: Context, type: Int
    ) {
        withContext(Dispatchers.Default) {
            if (CommonUtilities.hasInternetConnected(context)) {
                withContext(Dispatchers.Main) {
                    when (type) {
                        0 -> getMasterData()
                        1 -> getVehicleData("ward_boundary", selWardId)
                        2 -> getVehicleData("booth", selBoothId)
                        3 -> getVehicleData("ps_boundary", selPoliceStationId)
                        4 -> getVehicleData("route", selRouteId)
                        5 -> getVehicleData("sector", selSectorId)
                    }
                }
            } else {
                // Without a connection, nothing is fetched and the user can only leave through the
                // exit dialog.
                withContext(Dispatchers.Main) {
                    hideLoading()
                    openAlertDialogExit(
                        getString(R.string.active_internet_required),
                        getString(R.string.alert_head)
                    )
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK closes the dialog, returns
     * RESULT_CANCELED and finishes the screen.
     */
    private fun openAlertDialogExit(messageText: String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(messageText)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
                dialog.dismiss()
                val intent = Intent()
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.slide_in_left)
            }
        val alert = dialogBuilder.create()
        alert.setTitle(titleText)
        alert.show()
    }

}
