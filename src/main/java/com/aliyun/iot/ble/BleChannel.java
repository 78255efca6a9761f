/*
 * Runs BLE GATT requests for one device one at a time. Callers enqueue indication, notification or
 * characteristic-write operations. A worker thread, started by the constructor, takes each one
 * from a blocking queue and runs a task built for its message code. Each task registers with the
 * device's root GATT callback and issues its request through GattHelper. It finishes through
 * resultReady on the matching GATT callback, a disconnect or its timeout, then reports to the
 * caller's OperationCallback. A separate state callback keeps the connection state that tasks
 * check before acting, and close stops the worker and drops pending operations.
 */
package com.aliyun.iot.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.aliyun.iot.ble.dependence.AbsWaitTask;
import com.aliyun.iot.ble.util.BtUuid;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;

import java.util.concurrent.LinkedBlockingQueue;

public class BleChannel implements IChannel, Runnable {

	private static final boolean DEBUG_LOCAL = false;

	/**
	 * The three codes handled by run are 501, 502 and 503, counted up from this base.
	 */
	protected final static int MSG_FIRST_CODE = 500;
	protected final static int	MSG_ENABLE_INDICATION = MSG_FIRST_CODE+1;
	protected final static int	MSG_ENABLE_NOTIFICATION = MSG_FIRST_CODE+2;
	protected final static int	MSG_WRITE_CHARACTOR = MSG_FIRST_CODE+3;
	protected final static int	MSG_LAST_CODE = MSG_FIRST_CODE+4;

	public static final int TRANSACTION_TIMEOUT = 30000;

	private static final String TAG = BleChannel.class.getSimpleName();

	/**
	 * One queued request: msg picks the task in run, and para carries the arguments in the order
	 * that task's constructor casts them. The callback is reported at most once, because both
	 * report methods clear it.
	 */
	public class Operation {
		public final int msg;
		public final Object para;
		public OperationCallback callback;
		public Operation( final int msg, final Object para, OperationCallback callback ) {
			this.msg = msg;
			this.para = para;
			this.callback = callback;
		}

		void onSuccess() {
			if( callback != null ) { callback.onOpSuccess(); }
			this.callback = null;
		}

		/**
		 * Synchronized and clearing the callback. When a task reports a GATT error itself and
		 * onPostAction then reports the failure again, only the first code and message reach the
		 * caller.
		 */
		public void onError(final int error, final String errorStr) {
			synchronized (this) {
				if (callback != null) {
					callback.onOpError(error, errorStr);
				}
				this.callback = null;
			}
		}
	}

	/**
	 * Base for the per-operation tasks. It listens to every GATT event while running, and
	 * subclasses override only the callback that completes their request.
	 */
	public abstract class BaseTask extends AbsWaitTask implements IBluetoothGattCallback {
		protected final Operation mOperation;
		protected int mError;
		protected String mErrorStr;
		public BaseTask(long timeout,Operation operation){
			super(timeout);
			mOperation = operation;
			// MAX_VALUE means no error has been recorded yet. A failure with no timeout and no
			// state change reaches onPostAction with this code and an empty message.
			mError = Integer.MAX_VALUE;
			mErrorStr = "";
		}

		@Override
		public void onPrepareAction() {
			super.onPrepareAction();
			// Registering here routes GATT events from the root callback to this task.
			// onPostAction removes it so a finished task stops reacting.
			addGattCallback(this);
		}

		@Override
		public void onPostAction(boolean success) {
			super.onPostAction(success);
			removeGattCallback(this);
			// Codes used by the tasks are 2 for a timeout and 3 for every other failure. A timeout
			// overrides any code recorded earlier, and the message includes mTimeout.
			if( !success ){
				if ( mTimeIsOut ){
					mError = 2;
					mErrorStr = "timeout out["+mTimeout+"]";
				}
				mOperation.onError(mError,mErrorStr);
			}else{
				mOperation.onSuccess();
			}
		}

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			// Any state other than connected records error 3, but only a full disconnect ends the
			// task. A disconnecting state marks the error and keeps waiting for the result or the
			// timeout.
			if( newState != BluetoothProfile.STATE_CONNECTED ){
				mError = 3;
				mErrorStr = "new state:" + Util.toBtProfileStateString(newState);
			}
			if( newState == BluetoothProfile.STATE_DISCONNECTED ){
				resultReady(false);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		}

		@Override
		public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		}

		@Override
		public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
		}

		@Override
		public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
		}

		@Override
		public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		}

		@Override
		public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
		}
	}

	/**
	 * Writes a byte array to a characteristic. para must be {characteristic, data} in that order,
	 * as built by writeCharacteristic.
	 */
	class WriteTask extends BaseTask {
		private final BluetoothGattCharacteristic character;
		private final byte[] data;
		WriteTask(long timeout,Operation operation) {
			super(timeout,operation);

			character = (BluetoothGattCharacteristic)((Object[])operation.para)[0]; //new Object[]{characteristic,data}
			data =  (byte[])((Object[])operation.para)[1]; //new Object[]{characteristic,data}
		}

		@Override
		protected void doAction() {
			// mState comes from GattStateCallback, so after a disconnect the task fails at once
			// instead of waiting for its timeout.
			if( mState == BluetoothProfile.STATE_DISCONNECTED ){
				mOperation.onError(3,"channel is disconnected.");
				resultReady(false);
				return;
			}

			// The value is staged on the characteristic before the write is issued, and completion
			// arrives through onCharacteristicWrite.
			character.setValue(data);
			GattHelper.writeCharacteristic(mGatt, character);
		}

		@Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicWrite(gatt, characteristic, status);
			// The failure is reported here with the GATT status text. The later generic report
			// from onPostAction then finds the callback cleared.
			if( status == BluetoothGatt.GATT_SUCCESS ){
				resultReady(true);
			}else{
				mOperation.onError(3,Util.toGattOperateStatusString(status));
				resultReady(false);
			}
		}
	}

	/**
	 * Turns indications on or off. para is {enable, characteristic}, the opposite order from
	 * WriteTask.
	 */
	class EnableIndicationTask extends BaseTask {
		private final boolean enable;
		private final BluetoothGattCharacteristic character;
		EnableIndicationTask(long timeout,Operation operation) {
			super(timeout, operation);
			enable = (Boolean)((Object[])operation.para)[0];//new Object[]{enable,characteristic}
			character = (BluetoothGattCharacteristic)((Object[])operation.para)[1];
		}

		@Override
		protected void doAction() {
			if( mState == BluetoothProfile.STATE_DISCONNECTED ){
				mOperation.onError(3,"channel is disconected.");
				resultReady(false);
				return;
			}

			if( character == null){
				mOperation.onError(3,"characteristic is null.");
				Log.w(TAG,"characteristic is null.");
				resultReady(false);
				return;
			}
			// This is the client characteristic configuration descriptor, which controls whether
			// the peer sends indications. Without it the request fails immediately.
			BluetoothGattDescriptor descriptor = character.getDescriptor(BtUuid.DESCRIPTOR_CHARA_CONFIG);	//FIXME: check descriptor is writeable?
			if( descriptor == null){
				final String error = "descriptor is null, uuid:" + BtUuid.toShortUuid(BtUuid.DESCRIPTOR_CHARA_CONFIG);
				mOperation.onError(3,error);
				Log.w(TAG,error);
				resultReady(false);
				return;
			}

			if(enable){
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
			}else{
				// Disabling writes the same disable value that the notification task uses.
				descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			}
			// Local delivery is switched first, then the descriptor write tells the peer. The task
			// completes in onDescriptorWrite.
			GattHelper.setCharacteristicNotification(mGatt,character, enable);
			GattHelper.writeDescriptor(mGatt,descriptor);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorWrite(gatt, descriptor, status);
			final boolean success = status == BluetoothGatt.GATT_SUCCESS;
			if( !success ){
				mOperation.onError(3,Util.toGattOperateStatusString(status));
			}
			resultReady(success);
		}
	}

	/**
	 * Same flow as EnableIndicationTask; only the enable value written to the descriptor differs.
	 */
	class EnableNotificationTask extends BaseTask {
		private final boolean enable;
		private final BluetoothGattCharacteristic character;
		EnableNotificationTask(long timeout,Operation operation) {
			super(timeout, operation);
			enable = (Boolean)((Object[])operation.para)[0];//new Object[]{enable,characteristic}
			character = (BluetoothGattCharacteristic)((Object[])operation.para)[1];
		}

		@Override
		protected void doAction() {
			if( mState == BluetoothProfile.STATE_DISCONNECTED ){
				mOperation.onError(3,"channel is disconected.");
				resultReady(false);
				return;
			}

			if( character == null){
				mOperation.onError(3,"characteristic is null.");
				Log.w(TAG,"characteristic is null.");
				resultReady(false);
				return;
			}
			BluetoothGattDescriptor descriptor = character.getDescriptor(BtUuid.DESCRIPTOR_CHARA_CONFIG);	//FIXME: check descriptor is writeable?
			if( descriptor == null){
				final String error = "descriptor is null, uuid:" + BtUuid.toShortUuid(BtUuid.DESCRIPTOR_CHARA_CONFIG);
				mOperation.onError(3,error);
				Log.w(TAG,error);
				resultReady(false);
				return;
			}

			if(enable){
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			}else{
				descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			}
			GattHelper.setCharacteristicNotification(mGatt,character, enable);
			GattHelper.writeDescriptor(mGatt,descriptor);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorWrite(gatt, descriptor, status);
			final boolean success = status == BluetoothGatt.GATT_SUCCESS;
			if( !success ){
				mOperation.onError(3,Util.toGattOperateStatusString(status));
			}
			resultReady(success);
		}
	}

	/**
	 * Registered for the channel's whole life. It mirrors the GATT connection state into mState,
	 * which each task reads before acting.
	 */
	class GattStateCallback extends NoopBluetoothGattCallback {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			super.onConnectionStateChange(gatt, status, newState);
			mState = newState;
		}
	}

	private BleDevice mBleDevice;
	private final BluetoothGatt mGatt;
	private int mState;
	private IBluetoothGattCallback mStateCallback;
	/**
	 * Volatile so that close setting it to null is seen by the worker loop and by enqueue calls.
	 * Null means the channel is closed.
	 */
	protected volatile LinkedBlockingQueue<Operation> mQueue;
	private Thread mThread;
	/**
	 * Numbers the worker threads by channels created; for example, the first channel's thread is
	 * ble-channel#1.
	 */
	private static int S_COUNT = 0;

	public BleChannel(BleDevice device){
		S_COUNT++;
		mBleDevice = device;
		mGatt = mBleDevice.getGatt();
		// The device is assumed connected when the channel is built; only later state callbacks
		// change this.
		mState = BluetoothProfile.STATE_CONNECTED;
		mStateCallback = new GattStateCallback();
		mBleDevice.getRootCallback().addCallback(mStateCallback);
		mQueue = new LinkedBlockingQueue<>();
		mThread = new Thread(this,"ble-channel#"+S_COUNT);
		mThread.start();
	}

	public BleDevice getDevice(){
		return mBleDevice;
	}

	public BluetoothGatt getGatt(){
		return mGatt;
	}

	public RootGattCallback getRootCallback(){
		return mBleDevice.getRootCallback();
	}

	public int getState(){
		return mState;
	}

	@Override
	public boolean enableIndication(boolean enable, BluetoothGattCharacteristic character, OperationCallback callback) {
		final LinkedBlockingQueue<Operation> queue = mQueue;
		// The queue is read once into a local, so a concurrent close cannot null it between the
		// check and add. After close this returns false; otherwise the unbounded queue accepts the
		// operation.
		return queue!=null && queue.add(new Operation(MSG_ENABLE_INDICATION,new Object[]{enable,character},callback));
	}

	@Override
	public boolean enableNotification(boolean enable, BluetoothGattCharacteristic character, OperationCallback callback) {
		final LinkedBlockingQueue<Operation> queue = mQueue;
		return queue!=null && queue.add(new Operation(MSG_ENABLE_NOTIFICATION,new Object[]{enable,character},callback));
	}

	@Override
	public boolean writeCharacteristic(BluetoothGattCharacteristic character,byte[] data, OperationCallback callback) {
		final LinkedBlockingQueue<Operation> queue = mQueue;
		return queue!=null && queue.add(new Operation(MSG_WRITE_CHARACTOR,new Object[]{character,data},callback));
	}

	@Override
	public boolean addGattCallback(IBluetoothGattCallback callback) {
		getRootCallback().addCallback(callback);
		return true;
	}

	@Override
	public boolean removeGattCallback(IBluetoothGattCallback callback) {
		getRootCallback().removeCallback(callback);
		return true;
	}

	@Override
	public long getTimeout() {
		// Every task is built with this 3000 ms timeout in run.
		return 3*1000;
	}

	@Override
	public void close() {
		// Pending operations are cleared without calling their callbacks, and the interrupt ends
		// the worker's blocking take.
		getRootCallback().removeCallback(mStateCallback);

		if(mThread != null ) {
			mThread.interrupt();
			mThread = null;
		}

		final LinkedBlockingQueue<Operation> queue = mQueue;
		mQueue = null;
		if(queue != null ) {
			queue.clear();
		}
	}

	@Override
	public void run() {
		try{
			LinkedBlockingQueue<Operation> queue;
			// Stops once the thread is interrupted or close has nulled the queue; take blocks
			// until an operation arrives.
			while (!Thread.interrupted() && (queue = mQueue) != null) {
				Operation operation = queue.take();
				if( operation == null ){
					return;
				}

				// A subclass can claim an operation by returning true from onProcess. Otherwise
				// only the three built-in codes start a task, and any other code is skipped.
				if( !onProcess(operation) ){
					switch( operation.msg ){
						case MSG_ENABLE_INDICATION:{
							new EnableIndicationTask(getTimeout(),operation).execute();
							break;
						}
						case MSG_ENABLE_NOTIFICATION:{
							new EnableNotificationTask(getTimeout(),operation).execute();
							break;
						}
						case MSG_WRITE_CHARACTOR:{
							new WriteTask(getTimeout(),operation).execute();
							break;
						}
					}
				}
			}
		}catch (InterruptedException e) {
			Log.w(TAG,"thread interrupted.");
		}
	}

	/**
	 * Called on the worker thread for each dequeued operation, before the built-in dispatch. The
	 * default claims nothing.
	 */
	protected boolean onProcess( Operation operation  ){
		return false;
	}
}
