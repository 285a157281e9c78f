/*
 * Keeps one Chart with a single domain series and a single value series, fills it point by point,
 * and can thin both series before handing the chart out. init must run first, because it names the
 * axes and puts the only value series at index 0, which addValue and modulate read. addValue
 * appends to both series together, so they stay the same length.
 */
package net.pelrolia.welnetro;

import java.util.Vector;

import net.pelrolia.swig.Chart;
import net.pelrolia.swig.DoubleVector;
import net.pelrolia.swig.Samples;
import net.pelrolia.swig.SamplesVector;

public class ChartHandler {
	
	private Chart mChart;
	
	public ChartHandler() {
		mChart = new Chart();
	}
	
	public void init(String chartId, String sampleAxis, String domainAxis, String samplesName) {
		
		mChart.setChartID(chartId);
		mChart.setSampleAxis(sampleAxis);
		mChart.setDomainAxis(domainAxis);
		Samples domainSamples = new Samples();
		domainSamples.setName(mChart.domainAxis());
		mChart.setDomain(domainSamples);
		
		SamplesVector samplesVect = new SamplesVector();
		Samples samples = new Samples();
		samples.setName(samplesName);
		samplesVect.add(samples);
		mChart.setValues(samplesVect);
	}
	
	public void addValue(double domainValue, double sampleValue) {
		
		Samples domainSamples = mChart.domain();
		domainSamples.addValue(domainValue);
		mChart.setDomain(domainSamples);
		
		SamplesVector sampleVect = mChart.values();
		// Only index 0 is used, and init creates exactly one series there.
		Samples samples =  sampleVect.get(0);
		samples.addValue(sampleValue);
		sampleVect.set(0, samples);
		mChart.setValues(sampleVect);
	}
		
	/**
	 * Both series have the same length, so thinning each with the same step keeps domain and value
	 * pairs aligned.
	 */
	public void modulate() {
		
		DoubleVector iterVec = new Modulator().get(mChart.domain().values());
		DoubleVector dtVec = new Modulator().get(mChart.values().get(0).values());
		
		Samples domainSamples = mChart.domain();
		domainSamples.setValues(iterVec);
		mChart.setDomain(domainSamples);
		
		SamplesVector sampleVect = mChart.values();
		Samples samples =  sampleVect.get(0);
		samples.setValues(dtVec);
		sampleVect.set(0, samples);
		mChart.setValues(sampleVect);
	}
	
	/**
	 * With modulation true the stored series are replaced by their thinned copies, so later calls
	 * and later points work on the reduced data.
	 */
	public Chart getChart(boolean modulation) {
		
		if(modulation) {
			modulate();
		}
		return mChart;
	}
	
	public class Modulator {
		
		public Modulator() {
		}
		
		// Thins out vectors longer than 1000 elements, keeping every n-th value.
		public DoubleVector get(DoubleVector vect) {
			
			if(vect.size() > 1000) {
				Vector<Double> nVect = new Converter().toNativeVector(vect);
				// The step is size / 500 by integer division: 1200 values give step 2 and keep
				// 600, and 1001 values give step 2 and keep 501.
				int modulator = nVect.size() / 500;
				// Indices 0, n, 2n… are copied in one pass, in their order.
				Vector<Double> kept = new Vector<Double>();
				for(int vecIndex = 0; vecIndex < nVect.size(); vecIndex += modulator) {
					kept.add(nVect.get(vecIndex));
				}
				nVect = kept;
				vect = new Converter().toDoubleVector(nVect);
			}
			return vect;
		}
	}
	
	public class Converter {
		
		public Converter() {
			
		}
		
		/**
		 * Copies element by element; an empty vector gives an empty result.
		 */
		public Vector<Double> toNativeVector(DoubleVector v) {
			
			Vector<Double> vd = new Vector<Double>();
			for(int i = 0; i < v.size(); i++) {
				vd.add(v.get(i));
			}
			return vd;
		}
		
		public DoubleVector toDoubleVector(Vector<Double> v) {
			
			DoubleVector dv = new DoubleVector();
			for(int i = 0; i < v.size(); i++) {
				dv.add(v.get(i));
			}
			return dv;
		}
	}
}
